/*
 * Suspending pass-through to AlarmRepository.getAlarmById; the test reads alarms back through it
 * after storing them.
 */
package com.eldalin.raise.feature_alarm.domain.usecases

import com.eldalin.raise.feature_alarm.domain.repository.AlarmRepository

/**
 * Get one stored alarm, or null when no alarm has this id.
 */
class GetAlarmByIDUseCase(private val repo: AlarmRepository) {
    suspend operator fun invoke(id: Int) = repo.getAlarmById(id)
}
