/*
 * Runs the ringing of an alarm as a foreground service: the sound, an optional time bomb, the ring
 * screen and the notifications, then a dismiss or a snooze. Each start intent launches a coroutine
 * on the main thread. The coroutine takes the alarm from the intent's object, or else from the
 * database, and then dispatches on the intent's action. A ring saves the user's alarm-stream
 * volume in userAlarmVolume, starts the ringtone and may start a time-bomb job; stopRinging undoes
 * all three and runs before every new ring and on dismiss, snooze and destroy. Dismissing or
 * snoozing a stored alarm updates it through the use cases, while a preview only stops. The
 * service stops itself after a dismiss or a snooze, and when a start finds no alarm while nothing
 * is ringing.
 */
package com.eldalin.raise.feature_alarm.data.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.IntentCompat
import com.eldalin.raise.R
import com.eldalin.raise.core.utils.getTimeString
import com.eldalin.raise.feature_alarm.data.AlarmIntentExtra
import com.eldalin.raise.feature_alarm.domain.model.Alarm
import com.eldalin.raise.feature_alarm.domain.usecases.AlarmUseCases
import com.eldalin.raise.feature_alarm.presentation.ring.RingActivity
import com.eldalin.raise.feature_logs.domain.model.EventLog
import com.eldalin.raise.feature_logs.domain.repository.LogRepository
import com.eldalin.raise.feature_ringtone.domain.infrastructure.RingtonePlayer
import com.eldalin.raise.feature_ringtone.domain.infrastructure.SystemVolumeManager
import com.eldalin.raise.feature_ringtone.domain.model.RingtoneData
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import jakarta.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Rings alarms. AlarmReceiver starts it with [ACTION_RING]; the ring screen and the notification
 * send [ACTION_DISMISS] and [ACTION_SNOOZE]. Each intent carries the alarm's id, or -1 with the
 * alarm object itself for a preview, which is never stored or scheduled.
 */
@AndroidEntryPoint
class AlarmService : Service(), GeneratedComponentManagerHolder {
    @Inject
    lateinit var useCases: AlarmUseCases

    @Inject
    lateinit var ringtonePlayer: RingtonePlayer

    @Inject
    lateinit var systemVolumeManager: SystemVolumeManager

    @Inject
    lateinit var logRepository: LogRepository

    /**
     * Built on first use, which is the injection call in onCreate.
     */
    private val componentManager by lazy { ServiceComponentManager(this) }
    private val notificationManager by lazy { getSystemService(NOTIFICATION_SERVICE) as NotificationManager }
    /**
     * SupervisorJob keeps one failing coroutine from cancelling the others, and Main runs every
     * coroutine on the main thread alongside the service's own callbacks. onDestroy cancels the
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * The waiting time-bomb coroutine of the current ring; null when none is pending.
     */
    private var timeBombJob: Job? = null

    // The user's alarm stream volume from before the ring, restored when the ring stops.
    private var userAlarmVolume: Int? = null

    override fun componentManager(): ServiceComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        (generatedComponent() as AlarmService_GeneratedInjector).injectAlarmService(this)
        super.onCreate()
        notificationManager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
        )
    }

    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing intent or a missing id extra both give -1, the preview marker.
        val alarmId = intent?.getIntExtra(AlarmIntentExtra.ID(), -1) ?: -1
        // IntentCompat picks the typed or the untyped getParcelableExtra to suit the running
        // Android version.
        val alarmObject = intent?.let {
            IntentCompat.getParcelableExtra(it, AlarmIntentExtra.PREVIEW_ALARM_OBJECT(), Alarm::class.java)
        }
        scope.launch {
            // An alarm object on the intent takes precedence over the database, so only intents
            // without the object look up the id.
            val alarm = alarmObject ?: useCases.getAlarmByIDUseCase(alarmId)
            if (alarm == null) {
                log("No alarm with id $alarmId for ${intent?.action}")
                // A non-null userAlarmVolume means a ring is in progress, so the service stays up
                // for it.
                if (userAlarmVolume == null) stopSelf()
                return@launch
            }
            // Only the id decides whether this is a preview; intents for stored alarms carry the
            // object too, but with their real id.
            val isPreview = alarmId == -1
            // An unknown or null action does nothing and leaves the service running.
            when (intent?.action) {
                ACTION_RING -> ring(alarm, isPreview)
                ACTION_DISMISS -> dismiss(alarm, isPreview)
                ACTION_SNOOZE -> snooze(alarm, isPreview)
            }
        }
        // With START_NOT_STICKY, a service killed by the system is not restarted with a null
        // intent.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Stops the sound and restores the saved volume before the scope is cancelled, so
        // destroying the service also ends any time bomb.
        stopRinging()
        scope.cancel()
        super.onDestroy()
    }

    private fun ring(alarm: Alarm, isPreview: Boolean) {
        log("Ringing alarm ${alarm.id}${if (isPreview) " as a preview" else ""}")
        // When a snoozed alarm rings again, its snoozed notification is cleared.
        notificationManager.cancel(SNOOZED_NOTIFICATION_ID)
        // The ongoing notification carries the full-screen ring intent and the Dismiss and Snooze
        // buttons.
        startForeground(RINGING_NOTIFICATION_ID, ringingNotification(alarm, isPreview))
        // Clears any ring already in progress and first puts the saved volume back, so the volume
        // read next is the user's and not a time bomb's maximum.
        stopRinging()
        userAlarmVolume = systemVolumeManager.getVolumeForType()
        // A missing ringtone falls back to a default RingtoneData.
        ringtonePlayer.play(alarm.ringtoneData ?: RingtoneData(), alarm.ringtoneVolume, vibrate = alarm.vibrate)
        if (alarm.timeBombData.enabled) {
            timeBombJob = scope.launch {
                // The delay is given in milliseconds as a Long, so 60 seconds waits 60000 ms.
                // stopRinging cancels this job, so a dismissed or snoozed alarm never sets it off.
                delay(alarm.timeBombData.delaySeconds * 1000L)
                log("Time bomb of alarm ${alarm.id} went off")
                // The volume is raised only after the user's value was saved, so stopRinging can
                // set the alarm stream back.
                systemVolumeManager.setMaxVolumeForType()
                ringtonePlayer.playTimeBombSound()
            }
        }
        // A service has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        startActivity(ringIntent(alarm, isPreview).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * A one-shot alarm is turned off; a repeating one is scheduled for its next day.
     */
    private suspend fun dismiss(alarm: Alarm, isPreview: Boolean) {
        log("Dismissed alarm ${alarm.id}")
        // The sound stops before the suspending use-case calls, so it ends at once.
        stopRinging()
        notificationManager.cancel(SNOOZED_NOTIFICATION_ID)
        // A preview never touches the use cases.
        if (!isPreview) {
            useCases.cancelSnoozeAlarmUseCase(alarm)
            if (alarm.repeatDays.isEmpty()) {
                // The one-shot alarm is stored again with isEnabled set to false.
                useCases.upsertAlarmUseCase(alarm.copy(isEnabled = false))
            } else {
                useCases.scheduleAlarmUseCase(alarm)
            }
        }
        // Removes the ringing notification together with the foreground state.
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    /**
     * A snoozeMinutes of 0 means no snooze: the alarm goes on ringing. A preview only stops.
     */
    private fun snooze(alarm: Alarm, isPreview: Boolean) {
        // Returning here leaves the ringing, the notification and the service as they are.
        if (alarm.snoozeMinutes == 0) {
            log("Alarm ${alarm.id} has no snooze")
            return
        }
        stopRinging()
        if (!isPreview) {
            // The returned moment supplies the time shown in the snoozed notification.
            val snoozedUntil = useCases.snoozeAlarmUseCase(alarm)
            notificationManager.notify(SNOOZED_NOTIFICATION_ID, snoozedNotification(alarm, snoozedUntil))
        }
        // For a preview, this only ends the ring.
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    private fun stopRinging() {
        timeBombJob?.cancel()
        timeBombJob = null
        ringtonePlayer.stop()
        ringtonePlayer.stopTimeBombSound()
        // The saved volume is restored on STREAM_ALARM.
        userAlarmVolume?.let { systemVolumeManager.setVolumeForType(it, AudioManager.STREAM_ALARM) }
        // A null userAlarmVolume marks that no ring is in progress, which onStartCommand checks
        // before stopping the service.
        userAlarmVolume = null
    }

    private fun ringingNotification(alarm: Alarm, isPreview: Boolean): Notification {
        // Request code alarm.id with FLAG_UPDATE_CURRENT means a newer ring of the same alarm
        // rewrites the extras of this full-screen intent.
        val fullScreen = PendingIntent.getActivity(
            this, alarm.id, ringIntent(alarm, isPreview), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // An empty label leaves "07:00 ", which trim turns into "07:00". setOngoing stops the user
        // from swiping the ringing notification away.
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.alarm_ringing_now))
            .setContentText("${getTimeString(alarm)} ${alarm.label}".trim())
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setOngoing(true)
            .setFullScreenIntent(fullScreen, true)
            .addAction(0, getString(R.string.dismiss), actionIntent(ACTION_DISMISS, alarm, isPreview))
            .addAction(0, getString(R.string.snooze), actionIntent(ACTION_SNOOZE, alarm, isPreview))
            .build()
    }

    /**
     * Built only for stored alarms, so its Dismiss action is never a preview. This notification is
     * not ongoing and can be swiped away.
     */
    private fun snoozedNotification(alarm: Alarm, snoozedUntil: Long): Notification =
        NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.alarm_snoozed_notification_title))
            .setContentText(getString(R.string.alarm_snoozed_notification_subtitle, getTimeString(snoozedUntil)))
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .addAction(0, getString(R.string.dismiss), actionIntent(ACTION_DISMISS, alarm, false))
            .build()

    private fun ringIntent(alarm: Alarm, isPreview: Boolean): Intent =
        alarmIntent(Intent(this, RingActivity::class.java), alarm, isPreview)

    /**
     * Dismiss and Snooze share request code alarm.id but differ in action, so they remain two
     * separate PendingIntents.
     */
    private fun actionIntent(action: String, alarm: Alarm, isPreview: Boolean): PendingIntent =
        PendingIntent.getService(
            this,
            alarm.id,
            alarmIntent(Intent(this, AlarmService::class.java).setAction(action), alarm, isPreview),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    private fun log(message: String) = logRepository.logEvent(EventLog(TAG, message))

    companion object {
        // The actions that tell this service whether to ring, dismiss or snooze; AndroidScheduler
        // also puts ACTION_RING on its broadcasts.
        const val ACTION_RING = "com.eldalin.raise.action.RING"
        const val ACTION_DISMISS = "com.eldalin.raise.action.DISMISS"
        const val ACTION_SNOOZE = "com.eldalin.raise.action.SNOOZE"
        const val CHANNEL_ID = "alarms"
        // Fixed ids, so a new ring replaces the ringing notification and a new snooze replaces the
        // snoozed one.
        const val RINGING_NOTIFICATION_ID = 1
        const val SNOOZED_NOTIFICATION_ID = 2
        private const val TAG = "AlarmService"

        /**
         * Puts the alarm on an intent for this service or the ring screen: its id, or -1 for a
         * preview, and the alarm object, so the ring screen needs no database.
         */
        fun alarmIntent(intent: Intent, alarm: Alarm, isPreview: Boolean): Intent = intent
            .putExtra(AlarmIntentExtra.ID(), if (isPreview) -1 else alarm.id)
            .putExtra(AlarmIntentExtra.PREVIEW_ALARM_OBJECT(), alarm)
    }
}
