/*
 * Drives MainActivity's alarm list and editor sheet through Compose semantics under Robolectric,
 * then checks that the stored alarms and the shadowed AlarmManager agree with what the UI did.
 * Each test seeds rows with store before launching, then clicks, scrolls or sets slider progress.
 * Storage and scheduling finish off the test thread, so the tests poll with waitUntil or
 * waitForStored before asserting. The scheduled trigger is always compared with
 * Alarm.getNextActualTriggerAtMillis, so the stored model and the alarm clock must match exactly.
 */
package com.eldalin.raise

import android.app.AlarmManager
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.eldalin.raise.feature_alarm.domain.model.Alarm
import com.eldalin.raise.feature_alarm.domain.model.SmartOffsetData
import com.eldalin.raise.feature_alarm.domain.model.TimeBombData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditorTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The getter builds the shadow on every access, so each read shows what the app has scheduled
     * so far rather than a snapshot.
     */
    private val alarmManager get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    /**
     * onNodeWithText fails when zero or several nodes match, so this helper is only used where the
     * text is unique on screen.
     */
    private fun click(text: String) = compose.onNodeWithText(text).performClick()

    /**
     * Clicks an editor card, scrolled into the sheet's view first.
     */
    private fun clickCard(title: String) = compose.onNodeWithText(title).performScrollTo().performClick()

    /**
     * fetchSemanticsNodes returns an empty list instead of throwing, so a missing node just keeps
     * the 5 second poll going; waitUntil throws on timeout.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(5000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * storedAlarms runs a blocking query, so each poll re-reads the store until the condition
     * holds or 5 seconds pass.
     */
    private fun waitForStored(condition: (List<Alarm>) -> Boolean) = compose.waitUntil(5000) { condition(storedAlarms()) }

    /**
     * The switch of the editor card whose icon is described by the card's title.
     */
    private fun cardSwitch(title: String) =
        compose.onNode(isToggleable() and hasAnySibling(hasContentDescription(title)), useUnmergedTree = true)

    @Test
    fun plusThenOkStoresAndSchedulesWhileCancelDiscards() {
        ActivityScenario.launch(MainActivity::class.java).use {
            click("+")
            click("Cancel")
            // The sheet counts as closed once no "Ok" node is left, and only then is the store
            // checked to be still empty after Cancel.
            compose.waitUntil(5000) { compose.onAllNodesWithText("Ok").fetchSemanticsNodes().isEmpty() }
            assertTrue(storedAlarms().isEmpty())

            click("+")
            click("Ok")
            waitForStored { it.size == 1 }
            // 07:00 in the list is the time a new alarm gets when nothing is edited.
            waitForText("07:00")
            compose.waitUntil(5000) { compose.onAllNodesWithText("Ok").fetchSemanticsNodes().isEmpty() }
        }
        val alarm = storedAlarms().single()
        // The !! fails the test when nothing was scheduled at all.
        assertEquals(alarm.getNextActualTriggerAtMillis(), alarmManager.peekNextScheduledAlarm()!!.triggerAtMs)
    }

    @Test
    fun editingEachFieldThenOkStoresIt() {
        store(Alarm(hour = 7, minute = 0, label = "Old", snoozeMinutes = 5, vibrate = true))
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Old")
            click("Old")

            clickCard("Title")
            // Replacing the title with an empty string is why the expected label is "".
            compose.onNode(hasSetTextAction()).performTextReplacement("")
            click("Save")

            // Two nodes show 07:00 while the sheet is open, and onLast takes the later one in the
            // tree as the editor's time field.
            compose.onAllNodesWithText("07:00").onLast().performClick()
            // Picking 9 o'clock changes only the hour, so the expected alarm keeps minute 0.
            compose.onNodeWithContentDescription("9 o'clock").performClick()
            click("Save")

            clickCard("Repeat Days")
            // Mon and Fri are stored as repeatDays [1, 5] by the assertion below.
            click("Mon")
            click("Fri")
            click("Save")

            clickCard("Snooze")
            // Index 10 of the snooze list shows "10 minutes", which the wait confirms before
            // saving snoozeMinutes = 10.
            compose.onAllNodes(hasScrollToIndexAction()).onLast().performScrollToIndex(10)
            compose.waitUntil(5000) { compose.onAllNodesWithText("10 minutes").fetchSemanticsNodes().isNotEmpty() }
            click("Save")

            // The seeded alarm has vibrate = true, so this one click flips it to false.
            clickCard("Vibrate")

            clickCard("More")
            clickCard("Smart offset")
            // The slider is found by its exact range info: value 10, range 5..60, 10 steps;
            // setting 30 becomes SmartOffsetData.range = 30.
            compose.onAllNodes(androidx.compose.ui.test.hasProgressBarRangeInfo(
                androidx.compose.ui.semantics.ProgressBarRangeInfo(10f, 5f..60f, 10))).onLast()
                .performSemanticsAction(SemanticsActions.SetProgress) { it(30f) }
            click("Save")
            // Setting the value and enabling the option are separate steps: the dialog saves the
            // range, the card's switch sets enabled = true.
            cardSwitch("Smart offset").performScrollTo().performClick()

            clickCard("Time bomb")
            // 17 steps over 30..120 split it into 18 gaps of 5 seconds, so 90 is a reachable stop
            // and becomes delaySeconds = 90.
            compose.onAllNodes(androidx.compose.ui.test.hasProgressBarRangeInfo(
                androidx.compose.ui.semantics.ProgressBarRangeInfo(60f, 30f..120f, 17))).onLast()
                .performSemanticsAction(SemanticsActions.SetProgress) { it(90f) }
            // This dialog's button reads "OK", unlike the sheet's "Ok".
            click("OK")
            cardSwitch("Time bomb").performScrollTo().performClick()

            click("Ok")
            // Hour 9 is only stored after Ok, so this waits until the whole edit has been written.
            waitForStored { it.single().hour == 9 }
            compose.waitUntil(5000) { compose.onAllNodesWithText("Ok").fetchSemanticsNodes().isEmpty() }
        }
        val alarm = storedAlarms().single()
        // The id and ringtoneData come from the stored alarm because this test does not set them;
        // every other field must match.
        assertEquals(
            Alarm(
                id = alarm.id, hour = 9, minute = 0, label = "", repeatDays = listOf(1, 5), snoozeMinutes = 10,
                vibrate = false, smartOffsetData = SmartOffsetData(enabled = true, range = 30),
                timeBombData = TimeBombData(enabled = true, delaySeconds = 90),
                ringtoneData = alarm.ringtoneData,
            ),
            alarm
        )
        assertEquals(alarm.getNextActualTriggerAtMillis(), alarmManager.peekNextScheduledAlarm()!!.triggerAtMs)
    }

    @Test
    fun deleteRemovesRowAndItsScheduledAlarm() {
        val alarm = store(Alarm(label = "Gone"))
        // Scheduling before launch gives the alarm manager an entry that Delete must remove.
        appUseCases().scheduleAlarmUseCase(alarm)
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Gone")
            click("Gone")
            click("Delete")
            waitForStored { it.isEmpty() }
            compose.waitUntil(5000) { compose.onAllNodesWithText("Gone").fetchSemanticsNodes().isEmpty() }
        }
        // Read after the scenario closes, so nothing left over from the screen can schedule
        // afterwards.
        assertNull(alarmManager.peekNextScheduledAlarm())
    }

    @Test
    fun listSwitchStoresFlagAndSchedulesOrCancels() {
        // Early is stored enabled but never scheduled, so the only entry the alarm manager gets
        // here comes from toggling Late.
        store(Alarm(label = "Early", hour = 5))
        store(Alarm(label = "Late", hour = 9, isEnabled = false))
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Late")
            // Each row's switch is found through the sibling text of its label.
            compose.onNode(isToggleable() and hasAnySibling(hasText("Late")), useUnmergedTree = true).performClick()
            waitForStored { alarms -> alarms.all { it.isEnabled } }
            // Scheduling hops between threads, so waitFor keeps idling the main looper until the
            // entry appears.
            waitFor { alarmManager.peekNextScheduledAlarm() != null }
            val late = storedAlarms().single { it.label == "Late" }
            assertEquals(late.getNextActualTriggerAtMillis(), alarmManager.peekNextScheduledAlarm()!!.triggerAtMs)

            compose.onNode(isToggleable() and hasAnySibling(hasText("Late")), useUnmergedTree = true).performClick()
            // The list order Early, Late is checked too, so alarms[1] is Late.
            waitForStored { alarms -> alarms.map { it.label } == listOf("Early", "Late") && !alarms[1].isEnabled }
            waitFor { alarmManager.peekNextScheduledAlarm() == null }
        }
        assertNull(alarmManager.peekNextScheduledAlarm())
    }
}
