/*
 * Storage contract that the alarm use cases delegate to; reads stay live through a Flow, while
 * lookups and writes suspend.
 */
package com.eldalin.raise.feature_alarm.domain.repository

import com.eldalin.raise.feature_alarm.domain.model.Alarm
import kotlinx.coroutines.flow.Flow

/**
 * Repository for the stored alarms.
 */
interface AlarmRepository {
    fun getAllAlarms(): Flow<List<Alarm>>

    /**
     * Null when no alarm has this id.
     */
    suspend fun getAlarmById(id: Int): Alarm?

    /**
     * Stores the alarm and returns its id, the new one for an alarm that was not stored yet.
     */
    suspend fun upsertAlarm(alarm: Alarm): Int

    suspend fun deleteAlarm(alarm: Alarm)
}
