/*
 * Forwards the alarm to AlarmScheduler.cancelSnooze; nothing is read from or written to the
 * repository here.
 */
package com.eldalin.raise.feature_alarm.domain.usecases

import com.eldalin.raise.feature_alarm.domain.AlarmScheduler
import com.eldalin.raise.feature_alarm.domain.model.Alarm

/**
 * Drop the alarm's pending snooze ring, if any.
 */
class CancelSnoozeAlarmUseCase(private val scheduler: AlarmScheduler) {
    operator fun invoke(alarm: Alarm) = scheduler.cancelSnooze(alarm)
}
