/*
 * Intent extra keys; invoking an entry, as in ID(), returns its string.
 */
package com.eldalin.raise.feature_alarm.data

enum class AlarmIntentExtra(val value: String) {
    ID("id"), PREVIEW_ALARM_OBJECT("preview_alarm_object"), ACTUAL_TRIGGER_MILLIS("actual_trigger_millis");
    operator fun invoke(): String = value
}
