/*
 * Shows a time picker in a popup with save and cancel buttons. The picker writes into the caller's
 * TimePickerState, and onConfirm takes no arguments, so the chosen time must be read from that
 * state.
 */
package com.eldalin.raise.feature_alarm.presentation.editor.components

import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.eldalin.raise.R
import com.eldalin.raise.core.ui.components.PopupDialog

@Composable
fun TimePickerDialog(
    isVisible: Boolean,
    timePickerState: TimePickerState,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // onDismissRequest and the cancel button both call onDismiss, so every close other than save
    // goes through the same callback.
    PopupDialog(
        isVisible = isVisible,
        title = stringResource(R.string.editor_time_selector_popup),
        onDismissRequest = onDismiss,
        confirmButton = stringResource(R.string.save) to onConfirm,
        dismissButton = stringResource(R.string.cancel) to onDismiss
    ) {
        TimePicker(state = timePickerState)
    }
}
