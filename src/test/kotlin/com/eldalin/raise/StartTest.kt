/*
 * Launches MainActivity over stored alarms and checks the list it shows. It first confirms the app
 * is the Hilt application with its generated singleton component, then that stored alarms,
 * disabled ones included, appear with their times. A second test measures the gaps between cards
 * to check that enabled alarms are grouped before disabled ones.
 */
package com.eldalin.raise

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import com.eldalin.raise.core.Wakee
import com.eldalin.raise.core.Wakee_HiltComponents
import com.eldalin.raise.feature_alarm.domain.model.Alarm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun mainActivityShowsStoredAlarms() {
        // The application must be the Hilt one with its generated singleton component, which the
        // other helpers rely on to reach AlarmUseCases.
        assertTrue((app as Wakee).generatedComponent() is Wakee_HiltComponents.SingletonC)
        // Gym is stored disabled but must still be listed.
        store(Alarm(hour = 6, minute = 45, label = "Gym", isEnabled = false))
        store(Alarm(hour = 7, minute = 30, label = "Work"))

        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(5000) { compose.onAllNodes(androidx.compose.ui.test.hasText("Work")).fetchSemanticsNodes().isNotEmpty() }
            // Hour 7 and minute 30 are shown as 07:30.
            compose.onNodeWithText("07:30").assertExists()
            compose.onNodeWithText("Gym").assertExists()
        }
    }

    @Test
    fun cardsAreGroupedEnabledFirst() {
        // Stored out of hour order, with C the only disabled alarm.
        store(Alarm(hour = 6, label = "C", isEnabled = false))
        store(Alarm(hour = 5, label = "A"))
        store(Alarm(hour = 8, label = "B"))

        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(5000) { compose.onAllNodes(androidx.compose.ui.test.hasText("C")).fetchSemanticsNodes().isNotEmpty() }
            // Bounds are taken from each card's label node, in A, B, C order.
            val (a, b, c) = listOf("A", "B", "C").map { compose.onNodeWithText(it).getBoundsInRoot() }
            // A is FIRST and B LAST of the enabled group, so 4dp part them and 7dp end the group
            // before C, the ONLY disabled card.
            assertEquals(4.dp, b.top - a.bottom)
            assertEquals(7.dp, c.top - b.bottom)
        }
    }
}
