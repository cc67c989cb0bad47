/*
 * Renders an alarm's time as a large clock reading, bold when the alarm is enabled, with an AM/PM
 * marker beside it only in 12-hour mode. The displayed hour is converted first, while the meridian
 * is always judged from the raw 0–23 hour.
 */
package com.eldalin.raise.feature_alarm.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldalin.raise.feature_alarm.domain.model.Alarm

@Composable
fun TimeText(
    modifier: Modifier = Modifier,
    alarm: Alarm,
    is24hours: Boolean = false
) {
    val hour = alarm.hour
    // In 12-hour mode hours 0 and 12 both show as 12, so hour 0 reads 12 AM and hour 13 reads 01
    // PM; in 24-hour mode the raw hour is kept.
    val hour12 = when {
        is24hours -> alarm.hour
        alarm.hour % 12 != 0 -> alarm.hour % 12
        else -> 12
    }

    val isMorning = hour < 12
    val meridian = if (isMorning) {
        "AM"
    } else {
        "PM"
    }

    Row(
        modifier = modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both fields are zero-padded to two digits, so hour 7 and minute 5 give "07:05".
        Text(
            text = "%02d:%02d".format(hour12, alarm.minute),
            style = MaterialTheme.typography.displayLarge.copy(
                fontWeight = if (alarm.isEnabled) FontWeight.Bold else FontWeight.Normal
            ),
        )

        if (!is24hours) {
            Spacer(modifier = Modifier.width(5.dp))
            Text(
                text = meridian,
                style = MaterialTheme.typography.displayMedium.copy(
                    fontSize = 20.sp
                ),
            )
        }
    }
}
