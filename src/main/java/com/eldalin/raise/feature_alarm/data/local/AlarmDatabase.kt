/*
 * Declares the Room database holding the Alarm table, with the converters for the column types
 * Room cannot store on its own.
 */
package com.eldalin.raise.feature_alarm.data.local

import android.net.Uri
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.eldalin.raise.feature_alarm.data.local.dao.AlarmDao
import com.eldalin.raise.feature_alarm.domain.model.Alarm

/**
 * Version 1 with no exported schema. A change to Alarm's columns needs a new version and a
 * migration, or Room throws when the database opens.
 */
@Database(entities = [Alarm::class], version = 1, exportSchema = false)
@TypeConverters(AlarmConverters::class)
abstract class AlarmDatabase : RoomDatabase() {
    abstract val alarmDao: AlarmDao

    companion object {
        const val DATABASE_NAME = "alarms.db"
    }
}

/**
 * Repeat days are stored as a comma separated text, ringtone uris as their string form.
 */
class AlarmConverters {
    @TypeConverter
    fun fromDays(days: List<Int>): String = days.joinToString(",")

    @TypeConverter
    fun toDays(text: String): List<Int> = text.split(",").filter { it.isNotBlank() }.map { it.toInt() }

    @TypeConverter
    fun fromUri(uri: Uri?): String? = uri?.toString()

    @TypeConverter
    fun toUri(text: String?): Uri? = text?.let { Uri.parse(it) }
}
