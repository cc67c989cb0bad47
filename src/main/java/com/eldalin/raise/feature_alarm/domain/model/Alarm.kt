/*
 * Defines the alarm record and its two option groups, which Room stores as one row and which
 * travel in intents as Parcelables, and computes when an alarm next rings. The option groups are
 * embedded under prefixed column names, so TimeBombData's fields land in columns starting with
 * time_bomb_.
 */
package com.eldalin.raise.feature_alarm.domain.model

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.eldalin.raise.feature_ringtone.domain.model.RingtoneData
import kotlinx.parcelize.Parcelize
import java.time.Instant
import java.time.ZoneId

/**
 * One alarm, as stored in the database and handed between the screens and the service.
 *
 * An id of 0 marks an alarm that is not stored yet. repeatDays holds ISO day numbers, 1 for Monday
 * to 7 for Sunday; an empty list rings once. A snoozeMinutes of 0 turns snooze off.
 * ringtoneVolume runs from 0 to 1.
 */
@Parcelize
@Entity
data class Alarm(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val hour: Int = 7,
    val minute: Int = 0,
    val label: String = "",
    val isEnabled: Boolean = true,
    val repeatDays: List<Int> = emptyList(),
    val snoozeMinutes: Int = 5,
    @Embedded(prefix = "ringtone_")
    val ringtoneData: RingtoneData? = null,
    val ringtoneVolume: Float = 0.7f,
    val vibrate: Boolean = true,
    @Embedded(prefix = "time_bomb_")
    val timeBombData: TimeBombData = TimeBombData(),
    @Embedded(prefix = "smart_offset_")
    val smartOffsetData: SmartOffsetData = SmartOffsetData(),
) : Parcelable {

    /**
     * The next moment, at or after [now], at which this alarm actually rings: hour:minute on
     * today or a later day (one of repeatDays when there are any), moved [SmartOffsetData.range]
     * minutes earlier when smart offset is enabled. A set time whose earlier moment has already
     * passed moves on to the next matching day.
     */
    fun getNextActualTriggerAtMillis(now: Long = System.currentTimeMillis()): Long {
        // Days are walked in the system zone, so the result follows local wall-clock time.
        val zone = ZoneId.systemDefault()
        // For example, a 07:00 alarm with smart offset enabled and a range of 10 targets 06:50.
        val offsetMinutes = if (smartOffsetData.enabled) smartOffsetData.range.toLong() else 0L
        var day = Instant.ofEpochMilli(now).atZone(zone).toLocalDate()
        // Eight days reach the same weekday a week later, so a repeat day is always found.
        repeat(8) {
            // An empty repeatDays accepts today and every later day.
            if (repeatDays.isEmpty() || day.dayOfWeek.value in repeatDays) {
                // A local time that falls in a daylight-saving gap is moved forward by the length
                // of the gap when it is placed in the zone.
                val trigger = day.atTime(hour, minute).atZone(zone)
                    .minusMinutes(offsetMinutes)
                    .toInstant().toEpochMilli()
                // With now at 06:55 on a Monday, a one-shot 07:00 alarm offset by 10 gives 06:50,
                // which has already passed, so the loop moves on to Tuesday 06:50.
                if (trigger >= now) return trigger
            }
            day = day.plusDays(1)
        }
        // Reached only when repeatDays holds no number from 1 to 7.
        throw IllegalStateException("No ring day found for alarm $id")
    }
}

/**
 * The loud sound that follows when the alarm still rings after delaySeconds.
 */
@Parcelize
data class TimeBombData(
    val enabled: Boolean = false,
    val delaySeconds: Int = 60,
) : Parcelable

/**
 * Rings the alarm range minutes before its set time while enabled.
 */
@Parcelize
data class SmartOffsetData(
    val enabled: Boolean = false,
    val range: Int = 10,
) : Parcelable
