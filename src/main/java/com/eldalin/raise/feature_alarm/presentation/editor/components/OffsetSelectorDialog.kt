/*
 * Shows an alert dialog with a slider for choosing a whole number of minutes from 5 to 60 in steps
 * of 5, returned through onConfirm. Cancelling or dismissing calls onDismiss without a value.
 */
package com.eldalin.raise.feature_alarm.presentation.editor.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource

import com.eldalin.raise.R

/**
 * Button labels and the title are top-level lambdas, so the same instances are passed on every
 * recomposition.
 */
internal val offsetSaveLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.save))
}

internal val offsetCancelLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.cancel))
}

internal val offsetTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.editor_offset_title))
}

/**
 * Picks how many minutes, 5 to 60 in steps of 5, the smart offset rings before the set time.
 */
@Composable
fun OffsetSelectorDialog(
    isVisible: Boolean,
    offset: Int,
    onDismiss: () -> Unit,
    onConfirm: (Int) -> Unit,
) {
    // Returning before remember drops the edited value while the dialog is hidden, so each opening
    // starts again from offset.
    if (!isVisible) return
    // Keyed on offset and clamped: an offset of 3 opens at 5, and 90 opens at 60.
    var minutes by remember(offset) { mutableIntStateOf(offset.coerceIn(5, 60)) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onConfirm(minutes) }, content = offsetSaveLabel)
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = offsetCancelLabel)
        },
        title = offsetTitle,
        text = {
            Column {
                // The current minutes are the format argument, so the label follows the slider.
                Text(stringResource(R.string.n_minutes, minutes))
                // With 10 steps the slider snaps to 12 values, 5, 10 … 60, and toInt keeps them
                // whole.
                Slider(
                    value = minutes.toFloat(),
                    onValueChange = { minutes = it.toInt() },
                    valueRange = 5f..60f,
                    steps = 10, // (60-5)/5 - 1 = 10 steps for increments of 5
                )
            }
        },
    )
}
