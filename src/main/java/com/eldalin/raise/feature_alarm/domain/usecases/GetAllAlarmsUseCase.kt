/*
 * Reorders each list the repository emits before passing it on, so the Flow stays live.
 */
package com.eldalin.raise.feature_alarm.domain.usecases

import com.eldalin.raise.feature_alarm.domain.model.Alarm
import com.eldalin.raise.feature_alarm.domain.repository.AlarmRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Get all the stored alarms, enabled ones first. The sort is stable, so each group keeps the
 * stored order.
 */
class GetAllAlarmsUseCase(private val repo: AlarmRepository) {
    /**
     * Sorting a Boolean descending puts true first: [off A, on B, off C] becomes [B, A, C].
     */
    operator fun invoke(): Flow<List<Alarm>> =
        repo.getAllAlarms().map { alarms -> alarms.sortedByDescending(Alarm::isEnabled) }
}
