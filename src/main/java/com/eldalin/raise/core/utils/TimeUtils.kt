/*
 * Formats alarm times, and the time left until the next ring, as text for the screens, the
 * notifications and the editor.
 */
package com.eldalin.raise.core.utils

import android.content.Context
import com.eldalin.raise.R
import com.eldalin.raise.feature_alarm.domain.model.Alarm
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * DateTimeFormatter is immutable and thread-safe, so one shared instance serves every call.
 */
private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

/**
 * The local time of day of [millis], as 24-hour "HH:mm".
 */
fun getTimeString(millis: Long): String =
    Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).format(timeFormatter)

/**
 * The alarm's set time, as 24-hour "HH:mm".
 */
fun getTimeString(alarm: Alarm): String = "%02d:%02d".format(alarm.hour, alarm.minute)

/**
 * How long until [millis], in its largest whole unit: days, else hours, else minutes, else less
 * than a minute.
 */
fun getRelativeNextRingText(context: Context, millis: Long, now: Long = System.currentTimeMillis()): String {
    // Integer division truncates toward zero, so 59 seconds ahead gives 0 minutes, and a moment in
    // the past also lands in the last branch. For example, 90 minutes gives 1 hour and 1500
    // minutes gives 1 day.
    val minutes = (millis - now) / 60_000L
    val resources = context.resources
    return when {
        minutes >= 24 * 60 -> (minutes / (24 * 60)).toInt().let {
            // The count is passed twice: once to choose the plural form and once as the format
            // argument.
            resources.getQuantityString(R.plurals.next_ring_days, it, it)
        }
        minutes >= 60 -> (minutes / 60).toInt().let {
            resources.getQuantityString(R.plurals.next_ring_hours, it, it)
        }
        minutes >= 1 -> minutes.toInt().let {
            resources.getQuantityString(R.plurals.next_ring_minutes, it, it)
        }
        else -> context.getString(R.string.next_ring_less_than_minute)
    }
}

/**
 * The smart offset card's subtitle: how early the alarm rings when enabled, what it offers when
 * not.
 */
fun makeOffsetSubtitle(alarm: Alarm, context: Context): String =
    if (alarm.smartOffsetData.enabled)
        /**
         * The range fills the enabled string's first format argument and the set time fills the
         * second.
         */
        context.getString(R.string.editor_offset_sub_enabled, alarm.smartOffsetData.range, getTimeString(alarm))
    else
        context.getString(R.string.editor_offset_sub, alarm.smartOffsetData.range)
