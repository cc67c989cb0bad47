/*
 * Suspends until AlarmRepository.upsertAlarm finishes; storing an alarm whose id is already stored
 * replaces it, as the test shows with a relabel.
 */
package com.eldalin.raise.feature_alarm.domain.usecases

import com.eldalin.raise.feature_alarm.domain.model.Alarm
import com.eldalin.raise.feature_alarm.domain.repository.AlarmRepository

/**
 * Store a new or changed alarm. Returns the alarm's id, so a new alarm can be scheduled under it.
 */
class UpsertAlarmUseCase(private val repo: AlarmRepository) {
    suspend operator fun invoke(alarm: Alarm) = repo.upsertAlarm(alarm)
}
