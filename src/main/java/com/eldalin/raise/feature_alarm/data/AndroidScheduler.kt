/*
 * Turns alarm scheduling requests into AlarmManager calls and logs each one to the log repository.
 * schedule and snooze each build a broadcast PendingIntent for AlarmReceiver and set it as an
 * exact wake-up alarm. The cancel methods rebuild the matching PendingIntent and pass it to
 * AlarmManager.cancel.
 */
package com.eldalin.raise.feature_alarm.data

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.eldalin.raise.feature_alarm.data.service.AlarmService
import com.eldalin.raise.feature_alarm.domain.AlarmScheduler
import com.eldalin.raise.feature_alarm.domain.model.Alarm
import com.eldalin.raise.feature_logs.domain.model.EventLog
import com.eldalin.raise.feature_logs.domain.repository.LogRepository

/**
 * Schedules alarms as exact AlarmManager alarms whose broadcast reaches [AlarmReceiver].
 *
 * Each alarm has one PendingIntent under its id and one for its snooze under the negated id, so a
 * later schedule replaces the earlier one and cancel finds it.
 */
class AndroidScheduler(
    private val context: Context,
    private val logRepository: LogRepository,
    private val alarmManager: AlarmManager,
) : AlarmScheduler {

    override fun schedule(alarm: Alarm) {
        // The alarm computes its own next ring moment, with any smart offset already applied.
        val triggerAtMillis = alarm.getNextActualTriggerAtMillis()
        // RTC_WAKEUP wakes the device at a wall-clock time, and the AllowWhileIdle variant lets
        // the alarm fire during Doze.
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            triggerAtMillis,
            pendingIntent(alarm.id, triggerAtMillis)
        )
        log("Scheduled alarm ${alarm.id} at $triggerAtMillis")
    }

    override fun snooze(alarm: Alarm): Long {
        // The Long factor keeps the product from overflowing Int. A snooze of 5 minutes gives now
        // plus 300000 ms.
        val triggerAtMillis = System.currentTimeMillis() + alarm.snoozeMinutes * 60_000L
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            triggerAtMillis,
            pendingIntent(-alarm.id, triggerAtMillis, alarm.id)
        )
        log("Snoozed alarm ${alarm.id} until $triggerAtMillis")
        return triggerAtMillis
    }

    override fun cancelSnooze(alarm: Alarm) {
        // PendingIntent matching ignores extras, so the placeholder trigger time 0 still finds the
        // snooze set earlier.
        alarmManager.cancel(pendingIntent(-alarm.id, 0L, alarm.id))
        log("Cancelled the snooze of alarm ${alarm.id}")
    }

    override fun cancel(alarm: Alarm) {
        // Only the regular ring under the plain id is cancelled; a pending snooze under the
        // negated id stays.
        alarmManager.cancel(pendingIntent(alarm.id, 0L))
        log("Cancelled alarm ${alarm.id}")
    }

    /**
     * The extras are replaced on every call, so the intent always carries the latest trigger time.
     */
    private fun pendingIntent(requestCode: Int, triggerAtMillis: Long, alarmId: Int = requestCode): PendingIntent {
        val intent = Intent(context, AlarmReceiver::class.java).apply {
            action = AlarmService.ACTION_RING
            putExtra(AlarmIntentExtra.ID(), alarmId)
            putExtra(AlarmIntentExtra.ACTUAL_TRIGGER_MILLIS(), triggerAtMillis)
        }
        // FLAG_IMMUTABLE keeps holders of the PendingIntent from filling in or changing its
        // intent.
        return PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun log(message: String) = logRepository.logEvent(EventLog("AndroidScheduler", message))
}
