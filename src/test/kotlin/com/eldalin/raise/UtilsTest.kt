/*
 * Checks two text formatters with the clock pinned, so the results depend only on the offsets
 * given.
 */
package com.eldalin.raise

import com.eldalin.raise.core.utils.WeekdayUtils
import com.eldalin.raise.core.utils.getRelativeNextRingText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    /**
     * now is fixed at 1_000_000 ms, so the text depends only on millisAhead.
     */
    private fun nextRing(millisAhead: Long) = getRelativeNextRingText(app, 1_000_000L + millisAhead, now = 1_000_000L)

    @Test
    fun nextRingTextUsesTheLargestWholeUnit() {
        // 2 days plus 300 minutes still reads as 2 days, dropping the 5 extra hours.
        assertEquals("Rings in 2 days", nextRing((2 * 24 * 60 + 300) * 60_000L))
        assertEquals("Rings in 1 day", nextRing(24 * 60 * 60_000L))
        // 1439 minutes is one short of a day, so it reads as 23 hours.
        assertEquals("Rings in 23 hours", nextRing((24 * 60 - 1) * 60_000L))
        // 119 seconds rounds down to 1 minute, and 59 seconds falls below a minute.
        assertEquals("Rings in 1 minute", nextRing(119_000L))
        assertEquals("Rings in less than a minute", nextRing(59_000L))
    }

    @Test
    fun selectedDaysAreNamedInWeekOrder() {
        assertEquals("Once", WeekdayUtils.formatSelectedDays(emptyList()))
        // Input [5, 1] comes out as Mon, Fri, in week order.
        assertEquals("Mon, Fri", WeekdayUtils.formatSelectedDays(listOf(5, 1)))
        assertEquals("Every day", WeekdayUtils.formatSelectedDays((7 downTo 1).toList()))
    }
}
