/*
 * Delegates to AlarmScheduler.snooze; with snoozeMinutes 7, the test expects the returned moment
 * about 420000 ms after the call.
 */
package com.eldalin.raise.feature_alarm.domain.usecases

import com.eldalin.raise.feature_alarm.domain.AlarmScheduler
import com.eldalin.raise.feature_alarm.domain.model.Alarm

/**
 * Ring the alarm again snoozeMinutes from now. Returns the moment it rings again.
 */
class SnoozeAlarmUseCase(private val scheduler: AlarmScheduler) {
    operator fun invoke(alarm: Alarm) = scheduler.snooze(alarm)
}
