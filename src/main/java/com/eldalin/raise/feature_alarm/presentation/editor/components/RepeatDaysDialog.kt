/*
 * Keeps the working selection as a set in Compose state, seeded from repeatDays, and reports it
 * only on save; cancel and an outside tap discard it.
 */
package com.eldalin.raise.feature_alarm.presentation.editor.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.eldalin.raise.R
import com.eldalin.raise.core.utils.WeekdayUtils

/**
 * Picks the ISO days (1 for Monday to 7 for Sunday) the alarm repeats on. Saving hands the days
 * in week order to onConfirm and closes the dialog.
 */
@Composable
fun RepeatDaysDialog(
    isVisible: Boolean,
    repeatDays: List<Int>,
    onDismiss: () -> Unit,
    onConfirm: (List<Int>) -> Unit,
) {
    // Returning early drops the remembered selection, so a reopened dialog starts again from
    // repeatDays and never shows unsaved picks from before.
    if (!isVisible) return
    // Keyed on repeatDays, so a new list from the caller reseeds the selection; the set also
    // collapses duplicate days.
    var selected by remember(repeatDays) { mutableStateOf(repeatDays.toSet()) }
    // Save sorts the set, so picking Friday then Monday hands on [1, 5]; an empty selection is
    // handed on as an empty list.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onConfirm(selected.sorted()); onDismiss() }, content = saveButtonLabel)
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = cancelButtonLabel)
        },
        title = { Text(stringResource(R.string.repeat_dialog_title)) },
        text = {
            Column(verticalArrangement = Arrangement.Top) {
                (1..7).forEach { day ->
                    Row(
                        modifier = Modifier.toggleable(
                            value = day in selected,
                            onValueChange = { checked -> selected = if (checked) selected + day else selected - day },
                        ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // onCheckedChange is null, so only the row's toggleable handles the tap
                        // and the whole row is the touch target.
                        Checkbox(checked = day in selected, onCheckedChange = null)
                        Text(WeekdayUtils.dayName(day))
                    }
                }
            }
        },
    )
}
