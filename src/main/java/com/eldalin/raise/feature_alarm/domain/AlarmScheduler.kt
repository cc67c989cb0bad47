/*
 * The domain's interface to the system alarm clock: it sets or cancels an alarm's regular ring
 * and, separately, its snooze ring.
 */
package com.eldalin.raise.feature_alarm.domain

import com.eldalin.raise.feature_alarm.domain.model.Alarm

/**
 * Schedules the rings of alarms with the system.
 */
interface AlarmScheduler {
    /**
     * Schedule the alarm to ring at [Alarm.getNextActualTriggerAtMillis].
     */
    fun schedule(alarm: Alarm)

    /**
     * Schedule the alarm to ring again snoozeMinutes from now, and return that moment.
     */
    fun snooze(alarm: Alarm): Long

    /**
     * Withdraw the alarm's pending snooze ring; its regular ring stays scheduled.
     */
    fun cancelSnooze(alarm: Alarm)

    /**
     * Withdraw the alarm's regular ring; a pending snooze ring stays.
     */
    fun cancel(alarm: Alarm)
}
