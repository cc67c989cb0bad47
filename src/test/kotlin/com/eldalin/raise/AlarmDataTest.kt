/*
 * Runs under Robolectric against the app's use cases and checks storage round trips, list order,
 * AlarmManager scheduling and next-trigger arithmetic. Scheduling is observed through the shadow
 * AlarmManager's next scheduled alarm. The next-trigger cases pass a fixed now, so their results
 * do not depend on the clock.
 */
package com.eldalin.raise

import android.app.AlarmManager
import android.content.Context
import com.eldalin.raise.feature_alarm.data.AlarmIntentExtra
import com.eldalin.raise.feature_alarm.data.AlarmReceiver
import com.eldalin.raise.feature_alarm.domain.model.Alarm
import com.eldalin.raise.feature_alarm.domain.model.SmartOffsetData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class AlarmDataTest {
    /**
     * A getter, so each access reads the shadow again.
     */
    private val alarmManager get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    /**
     * Parses a local date-time in the default zone, so expectations can be written as wall-clock
     * times.
     */
    private fun millis(dateTime: String): Long =
        LocalDateTime.parse(dateTime).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun upsertedAlarmIsReadBackFromRoom() {
        // snoozeMinutes 0, the no-snooze value, round-trips like any other field.
        val alarm = store(Alarm(hour = 5, minute = 10, label = "Run", repeatDays = listOf(1, 3), snoozeMinutes = 0))
        assertEquals(alarm, runBlocking { appUseCases().getAlarmByIDUseCase(alarm.id) })

        // Same id with a new label: the store replaces the alarm and leaves one.
        store(alarm.copy(label = "Walk"))
        assertEquals(listOf("Walk"), storedAlarms().map { it.label })
    }

    @Test
    fun allAlarmsListEnabledOnesFirst() {
        // The disabled alarm is stored first yet listed second.
        store(Alarm(label = "off", isEnabled = false))
        store(Alarm(label = "on"))
        assertEquals(listOf("on", "off"), storedAlarms().map { it.label })
    }

    @Test
    fun scheduleCancelAndSnoozeGoThroughAlarmManager() {
        val alarm = store(Alarm(hour = 8, minute = 15, snoozeMinutes = 7))
        val useCases = appUseCases()

        useCases.scheduleAlarmUseCase(alarm)
        val scheduled = alarmManager.peekNextScheduledAlarm()!!
        // Expects the trigger time the alarm reports itself and a PendingIntent for AlarmReceiver
        // carrying the alarm's id.
        assertEquals(alarm.getNextActualTriggerAtMillis(), scheduled.triggerAtMs)
        val intent = shadowOf(scheduled.operation).savedIntent
        assertEquals(AlarmReceiver::class.java.name, intent.component?.className)
        assertEquals(alarm.id, intent.getIntExtra(AlarmIntentExtra.ID(), -1))

        useCases.cancelAlarmUseCase(alarm)
        assertNull(alarmManager.peekNextScheduledAlarm())

        val before = System.currentTimeMillis()
        val snoozedUntil = useCases.snoozeAlarmUseCase(alarm)
        // snoozeMinutes 7 gives 420000 ms; the extra 1000 ms allows for time passing during the
        // call.
        assertTrue(snoozedUntil - before in 7 * 60_000L..7 * 60_000L + 1000)
        assertEquals(snoozedUntil, alarmManager.peekNextScheduledAlarm()!!.triggerAtMs)

        useCases.cancelSnoozeAlarmUseCase(alarm)
        assertNull(alarmManager.peekNextScheduledAlarm())
    }

    @Test
    fun nextTriggerIsLaterTodayOrTomorrow() {
        // 2026-12-16 is a Wednesday.
        val now = millis("2026-12-16T07:00")
        // An alarm set exactly at now still rings today; 06:59 passed a minute ago, so it moves to
        // the next day.
        assertEquals(millis("2026-12-16T07:00"), Alarm(hour = 7, minute = 0).getNextActualTriggerAtMillis(now))
        assertEquals(millis("2026-12-16T09:30"), Alarm(hour = 9, minute = 30).getNextActualTriggerAtMillis(now))
        assertEquals(millis("2026-12-17T06:59"), Alarm(hour = 6, minute = 59).getNextActualTriggerAtMillis(now))
    }

    @Test
    fun nextTriggerFollowsRepeatDays() {
        // Repeat days use ISO numbering as in the dialog, 1 for Monday to 7 for Sunday, and now is
        // the same Wednesday at 10:00.
        val now = millis("2026-12-16T10:00")
        // Monday and Friday: the Friday of this week comes first.
        assertEquals(millis("2026-12-18T08:00"), Alarm(hour = 8, repeatDays = listOf(1, 5)).getNextActualTriggerAtMillis(now))
        // Wednesday only, with today's time passed: next week's Wednesday.
        assertEquals(millis("2026-12-23T08:00"), Alarm(hour = 8, repeatDays = listOf(3)).getNextActualTriggerAtMillis(now))
    }

    @Test
    fun smartOffsetRingsEarlierOnlyWhenEnabled() {
        val now = millis("2026-12-16T06:00")
        // A range of 15 makes the alarm ring 15 minutes before 07:00.
        val alarm = Alarm(hour = 7, minute = 0, smartOffsetData = SmartOffsetData(enabled = true, range = 15))
        assertEquals(millis("2026-12-16T06:45"), alarm.getNextActualTriggerAtMillis(now))
        assertEquals(
            millis("2026-12-16T07:00"),
            alarm.copy(smartOffsetData = alarm.smartOffsetData.copy(enabled = false)).getNextActualTriggerAtMillis(now)
        )
        // Its earlier moment has passed at 06:50, so it moves to tomorrow.
        assertEquals(millis("2026-12-17T06:45"), alarm.getNextActualTriggerAtMillis(millis("2026-12-16T06:50")))
    }
}
