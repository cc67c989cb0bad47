/*
 * Shows an alarm label editor as an alert dialog that fades in and out with isVisible. The text
 * field edits a local copy of initialValue. Save hands that text to onSave and then calls
 * onDismiss, while Cancel or an outside dismissal only calls onDismiss. The button and field
 * captions are shared composable lambdas that read string resources.
 */
package com.eldalin.raise.feature_alarm.presentation.editor.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.stringResource
import com.eldalin.raise.R

@Composable
fun AlarmLabelDialog(
    isVisible: Boolean,
    initialValue: String,
    onDismiss: () -> Unit,
    onSave: (String) -> Unit
) {
    AnimatedVisibility(visible = isVisible) {
        // Remembered without a key, so later changes to initialValue are not picked up while the
        // dialog is shown. Once the exit animation ends, this state leaves composition, so the
        // next showing starts again from initialValue.
        var value by remember { mutableStateOf(initialValue) }
        // onSave runs before onDismiss, so the caller receives the edited text before it is told
        // to hide the dialog.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = { onSave(value); onDismiss() }, content = saveButtonLabel)
            },
            dismissButton = {
                TextButton(onClick = onDismiss, content = cancelButtonLabel)
            },
            text = {
                Column(horizontalAlignment = Alignment.Start) {
                    TextField(
                        value = value,
                        onValueChange = { value = it },
                        label = labelFieldTitle
                    )
                }
            }
        )
    }
}

internal val saveButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.save))
}

internal val cancelButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.cancel))
}

internal val labelFieldTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.editor_field_label))
}
