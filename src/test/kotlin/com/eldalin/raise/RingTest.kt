/*
 * Runs the ringing path end to end: an alarm is scheduled through the use case, its shadowed
 * AlarmManager entry is fired so AlarmReceiver forwards to AlarmService, and that service is
 * started with a Robolectric ServiceController. Tests then drive RingActivity with swipes and hand
 * the service intent it starts back to the same controller. Storage, rescheduling, notifications,
 * the shadow MediaPlayer, the vibrator and the alarm stream volume are checked after that. fire
 * must come first in each flow, because it takes the scheduled alarm and the next started service
 * intent. The last test checks RingScreenState's drag thresholds with no UI at all.
 */
package com.eldalin.raise

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import android.os.Vibrator
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ActivityScenario
import com.eldalin.raise.core.utils.getTimeString
import com.eldalin.raise.feature_alarm.data.AlarmIntentExtra
import com.eldalin.raise.feature_alarm.data.service.AlarmService
import com.eldalin.raise.feature_alarm.domain.model.Alarm
import com.eldalin.raise.feature_alarm.domain.model.TimeBombData
import com.eldalin.raise.feature_alarm.presentation.ring.RingActivity
import com.eldalin.raise.feature_alarm.presentation.ring.RingDragState
import com.eldalin.raise.feature_alarm.presentation.ring.RingScreenState
import com.eldalin.raise.feature_ringtone.data.infrastructure.RingtonePlayerImpl
import com.eldalin.raise.feature_ringtone.domain.model.RingtoneData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * One fixed content uri serves as the ringtone wherever a test wants to see what the player
     * was given.
     */
    private val uri = Uri.parse("content://media/internal/audio/media/7")
    private val alarmManager get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val audioManager get() = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @Before
    fun setUp() {
        // Every data source gets 60 seconds of length and no preparation delay, so the shadow
        // MediaPlayer accepts any uri the service sets.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
    }

    /**
     * Fires the alarm's scheduled PendingIntent and starts the service with the intent that
     * AlarmReceiver sends on.
     */
    private fun fire(alarm: Alarm): ServiceController<AlarmService> {
        // Scheduling puts an entry in the shadow alarm manager that fireAlarm can then send.
        appUseCases().scheduleAlarmUseCase(alarm)
        alarmManager.fireAlarm(alarmManager.peekNextScheduledAlarm()!!)
        // Idling runs the broadcast on the main looper, so the receiver has started the service
        // before its intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        return startService(shadowOf(app).nextStartedService)
    }

    private fun startService(intent: Intent): ServiceController<AlarmService> {
        assertEquals(AlarmService::class.java.name, intent.component?.className)
        // create, then the first start command with flags 0 and start id 1; the foreground
        // notification is posted asynchronously, hence the wait.
        val controller = Robolectric.buildService(AlarmService::class.java, intent).create().startCommand(0, 1)
        waitFor { shadowOf(controller.get()).lastForegroundNotification != null }
        return controller
    }

    private fun ServiceController<AlarmService>.send(intent: Intent) {
        assertEquals(AlarmService::class.java.name, intent.component?.className)
        // The same service instance gets the new intent as start id 2, so it sees a second command
        // rather than a fresh service.
        withIntent(intent).startCommand(0, 2)
    }

    /**
     * The cast exposes mediaPlayer and timeBombPlayer, which the tests read through their shadows.
     */
    private fun player(controller: ServiceController<AlarmService>) = controller.get().ringtonePlayer as RingtonePlayerImpl

    /**
     * Null when nothing is scheduled.
     */
    private fun scheduledAt(): Long? = alarmManager.peekNextScheduledAlarm()?.triggerAtMs

    @Test
    fun firedAlarmRingsThroughReceiverAndService() {
        val alarm = store(Alarm(label = "Wake", ringtoneData = RingtoneData("Bell", uri), ringtoneVolume = 0.4f, vibrate = true))
        val controller = fire(alarm)

        val notification = shadowOf(controller.get()).lastForegroundNotification
        assertEquals(app.getString(R.string.alarm_ringing_now), notification.extras.getString(Notification.EXTRA_TITLE))
        val mediaPlayer = shadowOf(player(controller).mediaPlayer)
        assertEquals(DataSource.toDataSource(app, uri), mediaPlayer.dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, mediaPlayer.state)
        // ringtoneVolume 0.4 shows up as the player's left channel volume.
        assertEquals(0.4f, mediaPlayer.leftVolume)
        assertTrue(shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).isVibrating)
        // The ring screen is launched as the next started activity, which later tests pass to
        // ActivityScenario.
        assertEquals(RingActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(ShadowLog.getLogsForTag("AlarmService").any { it.msg == "Ringing alarm ${alarm.id}" })
    }

    @Test
    fun dragUpDismissesOneShotAndReschedulesRepeating() {
        val alarm = store(Alarm(label = "Once", ringtoneData = RingtoneData("Bell", uri)))
        val controller = fire(alarm)
        val mediaPlayer = player(controller).mediaPlayer!!

        // The activity is launched from the very intent the service started.
        ActivityScenario.launch<RingActivity>(shadowOf(app).nextStartedActivity).use {
            compose.onNodeWithText("Once").performTouchInput {
                // A 600 px upward swipe from the label's centre finishes the drag up that
                // dismisses.
                swipe(center, center - Offset(0f, 600f), durationMillis = 400)
            }
            compose.waitForIdle()
        }
        // The screen reports the dismissal as a service intent, which is only handled once it is
        // passed to the running controller.
        controller.send(shadowOf(app).nextStartedService)
        waitFor { storedAlarms().single().isEnabled.not() }
        // END means the ringtone player was released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mediaPlayer).state)
        assertNull(scheduledAt())

        val repeating = store(Alarm(label = "Weekly", repeatDays = listOf(1, 2, 3, 4, 5, 6, 7)))
        val repeatingController = fire(repeating)
        // Clearing the entries fire left behind means anything scheduled afterwards comes from the
        // dismissal.
        alarmManager.scheduledAlarms.clear()
        repeatingController.send(
            AlarmService.alarmIntent(Intent(app, AlarmService::class.java).setAction(AlarmService.ACTION_DISMISS), repeating, false)
        )
        waitFor { scheduledAt() != null }
        // A repeating alarm is scheduled again for its next trigger and stays enabled.
        assertEquals(repeating.getNextActualTriggerAtMillis(), scheduledAt())
        assertTrue(storedAlarms().single { it.id == repeating.id }.isEnabled)
    }

    @Test
    fun dragDownSnoozesWithNotificationAndCountdown() {
        val alarm = store(Alarm(label = "Nap", snoozeMinutes = 9))
        val controller = fire(alarm)
        // Entries from fire are cleared so that scheduledAt shows only the snooze.
        alarmManager.scheduledAlarms.clear()

        ActivityScenario.launch<RingActivity>(shadowOf(app).nextStartedActivity).use {
            // Taken before the swipe, for the second time the screen may show.
            val swiped = System.currentTimeMillis()
            compose.onNodeWithText("Nap").performTouchInput {
                swipe(center, center + Offset(0f, 400f), durationMillis = 400)
            }
            compose.waitUntil(3000) { compose.onAllNodes(androidx.compose.ui.test.hasText(app.getString(R.string.snoozed))).fetchSemanticsNodes().isNotEmpty() }
            // Taken just before the service gets the snooze command, so the snooze trigger is at
            // least 9 minutes after it.
            val before = System.currentTimeMillis()
            controller.send(shadowOf(app).nextStartedService)
            waitFor { scheduledAt() != null }
            // snoozeMinutes 9 gives 540000 ms after before, with up to one second allowed for the
            // service's own delay.
            assertTrue(scheduledAt()!! - before in 9 * 60_000L..9 * 60_000L + 1000)
            val notification = shadowOf(app.getSystemService(NotificationManager::class.java))
                .getNotification(AlarmService.SNOOZED_NOTIFICATION_ID)
            assertEquals(app.getString(R.string.alarm_snoozed_notification_title), notification.extras.getString(Notification.EXTRA_TITLE))
            val snoozedUntil = getTimeString(scheduledAt()!!)
            // The subtitle shows the snooze time formatted as getTimeString formats it.
            assertEquals(app.getString(R.string.alarm_snoozed_notification_subtitle, snoozedUntil), notification.extras.getString(Notification.EXTRA_TEXT))
            // The screen takes its time between the swipe and the service's, so a minute may turn in between.
            compose.onNode(hasText(snoozedUntil) or hasText(getTimeString(swiped + 9 * 60_000L))).assertExists()
        }
    }

    @Test
    fun zeroSnoozeMinutesSchedulesNoSnooze() {
        val alarm = store(Alarm(label = "Strict", snoozeMinutes = 0, ringtoneData = RingtoneData("Bell", uri)))
        val controller = fire(alarm)
        alarmManager.scheduledAlarms.clear()

        ActivityScenario.launch<RingActivity>(shadowOf(app).nextStartedActivity).use {
            compose.onNodeWithText("Strict").performTouchInput {
                swipe(center, center + Offset(0f, 400f), durationMillis = 400)
            }
            compose.waitForIdle()
        }
        // With zero snooze minutes the swipe down starts no service command.
        assertNull(shadowOf(app).nextStartedService)
        // Even an explicit snooze intent must schedule nothing and leave the ringtone playing.
        controller.send(
            AlarmService.alarmIntent(Intent(app, AlarmService::class.java).setAction(AlarmService.ACTION_SNOOZE), alarm, false)
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(scheduledAt())
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player(controller).mediaPlayer).state)
    }

    @Test
    fun timeBombPlaysLoudSoundAtMaxVolumeAfterItsDelay() {
        // The alarm stream starts at 2, so restoring it after the time bomb can be checked.
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, 2, 0)
        val controller = fire(store(Alarm(timeBombData = TimeBombData(enabled = true, delaySeconds = 45))))

        // 44 seconds is one short of delaySeconds 45, so no time bomb player exists yet; one more
        // second starts it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(44))
        assertNull(player(controller).timeBombPlayer)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player(controller).timeBombPlayer).state)
        // While the time bomb plays, the alarm stream is at its maximum.
        assertEquals(audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM), audioManager.getStreamVolume(AudioManager.STREAM_ALARM))

        controller.send(
            AlarmService.alarmIntent(Intent(app, AlarmService::class.java).setAction(AlarmService.ACTION_DISMISS), storedAlarms().single(), false)
        )
        waitFor { player(controller).timeBombPlayer == null }
        // Dismissing puts the alarm stream back at the 2 set above.
        assertEquals(2, audioManager.getStreamVolume(AudioManager.STREAM_ALARM))
    }

    @Test
    fun previewRingsTheUnsavedAlarmWithoutStoringIt() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("+").performClick()
            compose.onNodeWithText("Preview").performClick()
            compose.waitForIdle()
        }
        val intent = shadowOf(app).nextStartedService
        // The preview intent carries the unsaved alarm itself, not a stored id.
        assertNotNull(intent.getParcelableExtra(AlarmIntentExtra.PREVIEW_ALARM_OBJECT(), Alarm::class.java))
        val controller = startService(intent)
        assertEquals(app.getString(R.string.alarm_ringing_now),
            shadowOf(controller.get()).lastForegroundNotification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(RingActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(storedAlarms().isEmpty())
        assertNull(scheduledAt())
    }

    @Test
    fun dragStateFollowsTheThresholds() {
        var dismissed = 0
        var snoozed = 0
        // Traced from the asserts: drags up are divided by 1000 and held at 0.5, and a drag down
        // of 150 is enough to snooze.
        val state = RingScreenState(1000f, 0.5f, 150f, onDismiss = { dismissed++ }, onSnooze = { snoozed++ })

        state.onDrag(-400f)
        assertEquals(RingDragState.DRAGGING_UP, state.screenState.value)
        // A drag of -400 gives 400 / 1000 = 0.4.
        assertEquals(0.4f, state.sheetFractionState.floatValue)
        state.onDragEnd()
        assertEquals(RingDragState.IDLE, state.screenState.value)
        // Releasing short of done goes back to IDLE with no dismissal and the effective fraction
        // back at 0.
        assertEquals(0f, state.effectiveSheetFraction.value)

        state.onDrag(-700f)
        assertEquals(RingDragState.DRAGGING_UP_DONE, state.screenState.value)
        // -700 would give 0.7, but the fraction stops at 0.5, which counts as done.
        assertEquals(0.5f, state.sheetFractionState.floatValue)
        state.onDragEnd()
        assertEquals(1, dismissed)
        // Releasing when done dismisses once, and the effective fraction stays at 0.5.
        assertEquals(0.5f, state.effectiveSheetFraction.value)

        val down = RingScreenState(1000f, 0.5f, 150f, onDismiss = { dismissed++ }, onSnooze = { snoozed++ })
        down.onDrag(149f)
        assertEquals(RingDragState.DRAGGING_DOWN, down.screenState.value)
        down.onDragEnd()
        assertEquals(0, snoozed)
        // A drag of 150 reaches DRAGGING_DOWN_DONE where 149 did not, and only its release
        // snoozes.
        down.onDrag(150f)
        assertEquals(RingDragState.DRAGGING_DOWN_DONE, down.screenState.value)
        down.onDragEnd()
        assertEquals(1, snoozed)
        assertEquals(RingDragState.IDLE, down.screenState.value)
        assertFalse(down.isDragging)
    }
}
