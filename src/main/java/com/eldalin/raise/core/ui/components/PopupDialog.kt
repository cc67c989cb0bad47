/*
 * Wraps a Material 3 AlertDialog so that callers pass a visibility flag, a title, labelled actions
 * and a column of content instead of building the buttons themselves.
 */
package com.eldalin.raise.core.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * A titled dialog with a confirm button and an optional dismiss button, each a label and its
 * action. Confirming runs the action, then closes the dialog through onDismissRequest.
 */
@Composable
fun PopupDialog(
    isVisible: Boolean,
    title: String,
    onDismissRequest: () -> Unit,
    confirmButton: Pair<String, () -> Unit>,
    dismissButton: Pair<String, () -> Unit>? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // While the dialog is hidden nothing is composed, so any state remembered in its content is
    // dropped and rebuilt each time it shows.
    if (!isVisible) return
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(title) },
        confirmButton = {
            TextButton(onClick = { confirmButton.second(); onDismissRequest() }) {
                Text(confirmButton.first)
            }
        },
        dismissButton = dismissButton?.let { (label, action) ->
            { TextButton(onClick = action) { Text(label) } }
        },
        text = {
            Column(horizontalAlignment = Alignment.CenterHorizontally, content = content)
        },
    )
}
