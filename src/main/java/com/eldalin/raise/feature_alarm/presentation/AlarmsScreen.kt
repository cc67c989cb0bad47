/*
 * Renders the view model's alarm list as a scrolling column of rounded cards, which redraws
 * whenever the alarms state emits a new list. Each alarm gets a card position from its place among
 * the enabled or disabled alarms, which AlarmItem receives. Toggles and clicks go back to the view
 * model, and a toggle also plays a long-press haptic.
 */
package com.eldalin.raise.feature_alarm.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.animation.core.spring
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp

import com.eldalin.raise.core.ui.theme.CardPosition
import com.eldalin.raise.feature_alarm.domain.model.Alarm
import com.eldalin.raise.feature_alarm.presentation.components.AlarmItem

@Composable
fun AlarmsScreen(modifier: Modifier, viewModel: AlarmsViewModel) {
    // Reading the delegated state here subscribes the composable, so each newly emitted list
    // rebuilds the rows.
    val alarms by viewModel.alarms.collectAsState()

    Surface {
        val haptic = LocalHapticFeedback.current

        LazyColumn(
            modifier = modifier
                .clip(RoundedCornerShape(18.dp))
                .fillMaxWidth()
        ) {
            // Keying by id lets animateItem follow an alarm when its index changes, for example
            // after a toggle reorders the list.
            items(
                items = alarms,
                key = { alarm -> alarm.id }
            ) { alarm ->
                val enabledAlarms = alarms.filter(Alarm::isEnabled)
                val disabledAlarms = alarms.filter { !it.isEnabled }

                // Card shape depends on where the alarm sits within its enabled or disabled group
                val position = when {
                    // The ONLY cases come first because a group of one has a single alarm that is
                    // both first and last; e.g. enabled [A, B] and disabled [C] give A FIRST, B
                    // LAST, C ONLY.
                    alarms.size == 1 -> CardPosition.ONLY
                    alarm == enabledAlarms.firstOrNull() && enabledAlarms.size == 1 -> CardPosition.ONLY
                    alarm == disabledAlarms.firstOrNull() && disabledAlarms.size == 1 -> CardPosition.ONLY
                    alarm == enabledAlarms.firstOrNull() -> CardPosition.FIRST
                    alarm == enabledAlarms.lastOrNull() -> CardPosition.LAST
                    alarm == disabledAlarms.firstOrNull() -> CardPosition.FIRST
                    alarm == disabledAlarms.lastOrNull() -> CardPosition.LAST
                    else -> CardPosition.MIDDLE
                }

                // onToggle acts on the alarm passed back by AlarmItem, while onClick uses the
                // alarm captured for this row.
                AlarmItem(
                    modifier = Modifier.animateItem(
                        placementSpec = spring(
                            dampingRatio = 0.75f,
                            stiffness = 200f
                        )
                    ),
                    alarm = alarm,
                    cardPosition = position,
                    onToggle = { toggledAlarm ->
                        viewModel.toggleAlarm(toggledAlarm)
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    },
                    onClick = { viewModel.openEditor(alarm) }
                )
            }
        }
    }
}
