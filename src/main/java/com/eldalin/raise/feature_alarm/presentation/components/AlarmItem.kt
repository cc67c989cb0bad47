/*
 * Renders one alarm as a card holding a strip of seven day markers, the time and label, and an
 * on/off switch. Neither tapping the card nor flipping the switch changes anything here; both hand
 * the alarm back through onClick or onToggle, and the caller must update it. The card's enabled
 * look and the switch's checked state both come from alarm.isEnabled, so they always show the same
 * state.
 */
package com.eldalin.raise.feature_alarm.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eldalin.raise.core.ui.theme.AlarmCard
import com.eldalin.raise.core.ui.theme.CardPosition
import com.eldalin.raise.feature_alarm.domain.model.Alarm

/**
 * A grouped alarm list card that renders an alarm timing, metadata, and enabled state.
 */
@Composable
fun AlarmItem(
    modifier: Modifier = Modifier,
    alarm: Alarm,
    cardPosition: CardPosition,
    onToggle: (Alarm) -> Unit,
    onClick: (Alarm) -> Unit,
) {
    // Read once so the card and the switch reflect the same flag in one composition.
    val isOn = alarm.isEnabled
    // The bottom gap is 7dp for a LAST or ONLY card and 4dp otherwise, so a wider space follows
    // the end of each group.
    AlarmCard(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = if (cardPosition in listOf(CardPosition.LAST, CardPosition.ONLY)) 7.dp else 4.dp,
            ),
        position = cardPosition,
        enabled = isOn,
        onClick = { onClick(alarm) },
    ) {
        // The chained paddings add together, giving 12dp above and below and 10dp on the right of
        // the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = 12.dp,
                    horizontal = 0.dp,
                )
                .padding(
                    end = 10.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Selected days
                Column(
                    modifier = Modifier.width(8.dp),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Index it runs from 0 to 6 but is tested as it + 1, so repeatDays is read as
                    // days 1 to 7. For example, it = 0 checks day 1, and a day found there draws
                    // an 8dp bar instead of a 4dp one.
                    repeat(7) {
                        Spacer(modifier = Modifier.height(3.dp))
                        // Each marker is 6dp tall with 3dp above and below, so each day takes 12dp
                        // and the strip is 84dp tall.
                        Box(
                            modifier = Modifier
                                .width(if (alarm.repeatDays.contains(it + 1)) 8.dp else 4.dp)
                                .height(6.dp)
                                .background(
                                    MaterialTheme.colorScheme.surface,
                                    RoundedCornerShape(0.dp, 3.dp, 3.dp, 0.dp)
                                ),

                            )
                        Spacer(modifier = Modifier.height(3.dp))
                    }
                }
                Spacer(modifier = Modifier.width(6.dp))
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    TimeText(alarm = alarm)
                    Text(alarm.label, modifier = Modifier.padding(start = 1.dp), style = MaterialTheme.typography.bodyLarge)
                }
                // The weighted spacer takes all leftover width, which pushes the switch to the
                // right edge.
                Spacer(modifier = Modifier.weight(1f))

                // The new checked value is ignored, so the caller must flip isEnabled itself or
                // the switch will not move.
                Switch(
                    checked = isOn,
                    onCheckedChange = { onToggle(alarm) },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = MaterialTheme.colorScheme.primary,
                        checkedTrackColor = MaterialTheme.colorScheme.onPrimary,
                    ),
                )
            }
        }
    }
}
