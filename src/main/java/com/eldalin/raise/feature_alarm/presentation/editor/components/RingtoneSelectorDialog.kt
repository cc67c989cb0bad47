/*
 * Works on local copies of the ringtone and volume, so nothing reaches the caller until save.
 * Every way out of the dialog goes through close.
 */
package com.eldalin.raise.feature_alarm.presentation.editor.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eldalin.raise.R
import com.eldalin.raise.feature_ringtone.domain.infrastructure.RingtonePlayer
import com.eldalin.raise.feature_ringtone.domain.model.RingtoneData

/**
 * Lists the device ringtones with the current one marked, and a volume slider. Choosing a
 * ringtone previews it through onPreview at the chosen volume; closing the dialog stops the
 * preview. Saving hands the ringtone and volume to onConfirm.
 */
@Composable
fun RingtoneSelectorDialog(
    isVisible: Boolean,
    currentRingtone: RingtoneData,
    currentVolume: Float,
    onDismiss: () -> Unit,
    deviceRingtones: List<RingtoneData>,
    onPreview: RingtonePlayer,
    onConfirm: (RingtoneData, Float) -> Unit,
) {
    if (!isVisible) return
    // Keyed on currentRingtone and currentVolume, so new values from the caller reset the working
    // choice; hiding the dialog drops it as well.
    var selected by remember(currentRingtone) { mutableStateOf(currentRingtone) }
    var volume by remember(currentVolume) { mutableFloatStateOf(currentVolume) }
    // Shared by outside tap, cancel and save, so no path leaves a preview playing.
    val close = {
        onPreview.stop()
        onDismiss()
    }
    // Save calls onConfirm before close, so the caller receives the choice even though the preview
    // then stops.
    AlertDialog(
        onDismissRequest = close,
        confirmButton = {
            TextButton(onClick = { onConfirm(selected, volume); close() }, content = saveButtonLabel)
        },
        dismissButton = {
            TextButton(onClick = close, content = cancelButtonLabel)
        },
        title = { Text(stringResource(R.string.select_ringtone)) },
        text = {
            Column {
                // The Slider's default range is 0 to 1, so volume is a fraction; moving it changes
                // a playing preview at once, with 0.25 passed on as is.
                Slider(
                    value = volume,
                    onValueChange = {
                        volume = it
                        onPreview.setVolume(it)
                    },
                )
                // Capped at 320 dp and scrollable, so a long ringtone list cannot push the slider
                // and buttons off the dialog.
                Column(Modifier.heightIn(max = 320.dp).verticalScroll(rememberScrollState())) {
                    // Rows match on uri rather than on the whole RingtoneData, so the current
                    // ringtone is marked even when the list holds a different instance of it.
                    deviceRingtones.forEach { ringtone ->
                        Row(
                            modifier = Modifier.selectable(
                                selected = ringtone.uri == selected.uri,
                                onClick = {
                                    selected = ringtone
                                    onPreview.play(ringtone, volume)
                                },
                            ),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            RadioButton(selected = ringtone.uri == selected.uri, onClick = null)
                            // Falls back to the uri text when the ringtone has no name.
                            Text(ringtone.name ?: ringtone.uri.toString())
                        }
                    }
                }
            }
        },
    )
}
