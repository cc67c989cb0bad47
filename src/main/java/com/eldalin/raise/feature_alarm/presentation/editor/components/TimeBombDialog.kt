/*
 * Shows an alert dialog with a slider for a delay from 30 to 120 in steps of 5, passed to onSave;
 * Cancel and outside dismissal call onDismiss. Unlike the offset dialog, the edited value stays
 * remembered while the dialog is hidden.
 */
package com.eldalin.raise.feature_alarm.presentation.editor.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.eldalin.raise.R

/**
 * OK and Cancel come from the Android framework's strings, not the app's resources.
 */
internal val timeBombOkLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(android.R.string.ok))
}

internal val timeBombCancelLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(android.R.string.cancel))
}

internal val loudBombDelayTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.editor_loud_bomb_delay_title))
}

@Composable
fun TimeBombDialog(
    isVisible: Boolean,
    initialDelay: Int,
    onDismiss: () -> Unit,
    onSave: (Int) -> Unit
) {
    // remember runs before the visibility check, so the slider value survives hiding. A value
    // moved and then cancelled shows again on the next opening, until initialDelay changes.
    // Clamping maps 10 to 30 and 200 to 120.
    var delayValue by remember(initialDelay) { mutableIntStateOf(initialDelay.coerceIn(30, 120)) }

    if (isVisible) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = { onSave(delayValue) }, content = timeBombOkLabel)
            },
            dismissButton = {
                TextButton(onClick = onDismiss, content = timeBombCancelLabel)
            },
            title = loudBombDelayTitle,
            text = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The description string gets the current value as its format argument, so the
                    // text updates as the slider moves.
                    Text(text = stringResource(R.string.editor_loud_bomb_delay_description, delayValue))
                    Spacer(Modifier.height(12.dp))
                    // 17 steps give 19 snapped positions, 30, 35 … 120, each a whole number after
                    // toInt, and fillMaxWidth stretches the slider across the dialog.
                    Slider(
                        value = delayValue.toFloat(),
                        onValueChange = { delayValue = it.toInt() },
                        modifier = Modifier.fillMaxWidth(),
                        valueRange = 30f..120f,
                        steps = 17 // (120-30)/5 - 1 = 17 steps for increments of 5
                    )
                }
            }
        )
    }
}
