/*
 * Suspends until the repository deletes the alarm; AlarmsViewModel calls CancelAlarmUseCase right
 * after, so the scheduled ring does not outlive the record.
 */
package com.eldalin.raise.feature_alarm.domain.usecases

import com.eldalin.raise.feature_alarm.domain.model.Alarm
import com.eldalin.raise.feature_alarm.domain.repository.AlarmRepository

/**
 * Remove a stored alarm. Its scheduled ring is left to [CancelAlarmUseCase].
 */
class DeleteAlarmUseCase(private val repo: AlarmRepository) {
    suspend operator fun invoke(alarm: Alarm) = repo.deleteAlarm(alarm)
}
