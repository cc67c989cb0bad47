/*
 * Passes AlarmRepository calls straight to the DAO and changes only the id returned by an upsert.
 */
package com.eldalin.raise.feature_alarm.data.repository

import com.eldalin.raise.feature_alarm.data.local.dao.AlarmDao
import com.eldalin.raise.feature_alarm.domain.model.Alarm
import com.eldalin.raise.feature_alarm.domain.repository.AlarmRepository
import kotlinx.coroutines.flow.Flow

/**
 * Room backed implementation of [AlarmRepository].
 */
class AlarmRepositoryImpl(private val dao: AlarmDao) : AlarmRepository {
    override fun getAllAlarms(): Flow<List<Alarm>> = dao.getAllAlarms()

    override suspend fun getAlarmById(id: Int): Alarm? = dao.getAlarmById(id)

    override suspend fun upsertAlarm(alarm: Alarm): Int {
        // For example, a new alarm with id 0 inserted as row 12 returns 12, while editing stored
        // alarm 5 returns 5.
        val rowId = dao.upsertAlarm(alarm)
        // An update returns -1, so a stored alarm keeps its own id.
        return if (alarm.id == 0) rowId.toInt() else alarm.id
    }

    override suspend fun deleteAlarm(alarm: Alarm) = dao.deleteAlarm(alarm)
}
