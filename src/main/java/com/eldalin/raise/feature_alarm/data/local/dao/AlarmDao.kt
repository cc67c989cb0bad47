/*
 * Room access to the alarm table: a live stream of all rows, a lookup by id, an insert-or-update
 * and a delete.
 */
package com.eldalin.raise.feature_alarm.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert
import com.eldalin.raise.feature_alarm.domain.model.Alarm
import kotlinx.coroutines.flow.Flow

@Dao
interface AlarmDao {
    /**
     * Emits the whole table again after every change.
     */
    @Query("SELECT * FROM alarm")
    fun getAllAlarms(): Flow<List<Alarm>>

    /**
     * Returns null when no row has the given id.
     */
    @Query("SELECT * FROM alarm WHERE id = :id")
    suspend fun getAlarmById(id: Int): Alarm?

    /**
     * Returns the new row id, or -1 when an existing row was updated.
     */
    @Upsert
    suspend fun upsertAlarm(alarm: Alarm): Long

    /**
     * Room matches the row by primary key, so an alarm that is not stored changes nothing.
     */
    @Delete
    suspend fun deleteAlarm(alarm: Alarm)
}
