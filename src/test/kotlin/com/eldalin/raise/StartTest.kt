package com.eldalin.raise

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import com.eldalin.raise.core.Wakee
import com.eldalin.raise.core.Wakee_HiltComponents
import com.eldalin.raise.feature_alarm.domain.model.Alarm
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
        assertTrue((app as Wakee).generatedComponent() is Wakee_HiltComponents.SingletonC)
        store(Alarm(hour = 6, minute = 45, label = "Gym", isEnabled = false))
        store(Alarm(hour = 7, minute = 30, label = "Work"))

        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(5000) { compose.onAllNodes(androidx.compose.ui.test.hasText("Work")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("07:30").assertExists()
            compose.onNodeWithText("Gym").assertExists()
        }
    }
}
