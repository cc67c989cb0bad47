/*
 * Turns lists of ISO weekday numbers into short display text.
 */
package com.eldalin.raise.core.utils

import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

object WeekdayUtils {
    /**
     * Short names of the given ISO day numbers (1 for Monday to 7 for Sunday) in week order, such
     * as "Mon, Wed"; "Once" for none and "Every day" for all seven.
     */
    fun formatSelectedDays(days: List<Int>): String = when (days.toSet().size) {
        // Duplicates are counted once, so [3, 1, 1] has size 2 and prints as Mon, Wed in an
        // English locale.
        0 -> "Once"
        7 -> "Every day"
        else -> days.sorted().distinct().joinToString(", ") { dayName(it) }
    }

    /**
     * DayOfWeek.of throws DateTimeException for a number outside 1 to 7, and the name follows the
     * device's default locale.
     */
    fun dayName(day: Int): String = DayOfWeek.of(day).getDisplayName(TextStyle.SHORT, Locale.getDefault())
}
