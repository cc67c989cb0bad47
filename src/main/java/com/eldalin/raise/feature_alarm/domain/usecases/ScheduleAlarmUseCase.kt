/*
 * Delegates to AlarmScheduler.schedule; callers must pass the alarm with its stored id, since the
 * test checks that id on the intent.
 */
package com.eldalin.raise.feature_alarm.domain.usecases

import com.eldalin.raise.feature_alarm.domain.AlarmScheduler
import com.eldalin.raise.feature_alarm.domain.model.Alarm

/**
 * Schedule the alarm's next ring, replacing the one scheduled before.
 */
class ScheduleAlarmUseCase(private val scheduler: AlarmScheduler) {
    operator fun invoke(alarm: Alarm) = scheduler.schedule(alarm)
}
