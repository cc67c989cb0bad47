/*
 * Renders a full-height modal sheet that edits the alarm held in the view model's editing state.
 * Every change is written back as a new copy through setEditingAlarmEdit instead of being kept
 * locally, and the next composition renders that value. The function reads the alarm and leaves
 * early when there is none. It then declares one dialog per editable setting, each shown or hidden
 * by its own flag, and lays out a header with the time, a scrollable list of cards that open those
 * dialogs or toggle fields directly, and a row of Delete/Cancel, Preview and Ok buttons. Saving
 * and deleting go through the view model, while preview is handed to the caller.
 */
package com.eldalin.raise.feature_alarm.presentation.editor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.material3.toShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.eldalin.raise.R
import com.eldalin.raise.core.ui.theme.CardPosition
import com.eldalin.raise.core.utils.WeekdayUtils
import com.eldalin.raise.core.utils.getRelativeNextRingText
import com.eldalin.raise.core.utils.makeOffsetSubtitle
import com.eldalin.raise.feature_alarm.domain.model.Alarm
import com.eldalin.raise.feature_alarm.presentation.AlarmsViewModel
import com.eldalin.raise.feature_alarm.presentation.components.TimeText
import com.eldalin.raise.feature_alarm.presentation.editor.components.AlarmLabelDialog
import com.eldalin.raise.feature_alarm.presentation.editor.components.EditorCard
import com.eldalin.raise.feature_alarm.presentation.editor.components.MinuteSelectorDialog
import com.eldalin.raise.feature_alarm.presentation.editor.components.OffsetSelectorDialog
import com.eldalin.raise.feature_alarm.presentation.editor.components.RepeatDaysDialog
import com.eldalin.raise.feature_alarm.presentation.editor.components.RingtoneSelectorDialog
import com.eldalin.raise.feature_alarm.presentation.editor.components.TimeBombDialog
import com.eldalin.raise.feature_alarm.presentation.editor.components.TimePickerDialog
import com.eldalin.raise.feature_alarm.presentation.editor.components.rememberCardSliderState
import com.eldalin.raise.feature_ringtone.domain.infrastructure.RingtonePlayer
import kotlin.math.roundToInt

/**
 * The sheet does not own the alarm. Closing it through the sheet itself only calls onDismiss, so
 * whatever happens to unsaved edits afterwards is up to the caller and the view model.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class, ExperimentalMaterial3Api::class)
@Composable
fun EditorBottomSheet(
    viewModel: AlarmsViewModel,
    onPreview: (Alarm) -> Unit,
    onDismiss: () -> Unit,
) {
    // Collected with lifecycle awareness, so it stops observing while the owner is below the
    // started state. The sheet renders whatever this value holds and keeps no copy of its own
    // apart from the dialog flags and the picker state.
    val editingAlarm by viewModel.editingAlarm.collectAsStateWithLifecycle()

    // Copied into a local val so Kotlin can smart-cast it to non-null after the check below,
    // because a delegated property cannot be smart-cast.
    val alarm = editingAlarm
    // With no alarm under edit, the sheet hides the editor and closes itself during composition.
    // It returns before any remember call, so nothing below is composed for that pass.
    if (alarm == null) {
        viewModel.hideEditor()
        onDismiss()
        return
    }

    // skipPartiallyExpanded opens the sheet straight to full height with no half-open resting
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This flag uses plain remember, unlike the dialog flags below. The extra section therefore
    // folds back after a configuration change or recreation, while an open dialog stays open.
    var showMore by remember { mutableStateOf(false) }

    // Each flag gates one dialog declared below. The dialogs are composed on every pass and take
    // the flag as their first argument, and each onDismiss resets its own flag. The time picker,
    // time bomb and offset handlers also clear their flag when they confirm.
    var showRingtoneDialog by rememberSaveable { mutableStateOf(false) }
    var showLabelDialog by rememberSaveable { mutableStateOf(false) }
    var showRepeatDayDialog by rememberSaveable { mutableStateOf(false) }
    var showSnoozeDialog by rememberSaveable { mutableStateOf(false) }
    var showTimePickerDialog by rememberSaveable { mutableStateOf(false) }
    var showOffsetDialog by rememberSaveable { mutableStateOf(false) }
    var showTimeBombDialog by rememberSaveable { mutableStateOf(false) }

    // An id of 0 is treated here as a new alarm. This decides the label and action of the left
    // button at the bottom.
    val isExistingAlarm: Boolean = alarm.id != 0

    // The picker takes the alarm's time only as its initial value at first composition. Later
    // changes to hour or minute do not reset it, so it keeps the last picked values each time the
    // time dialog reopens.
    val timePickerState = rememberTimePickerState(
        initialHour = alarm.hour,
        initialMinute = alarm.minute
    )

    // initializing ringtoneData in case it's not initialized
    LaunchedEffect(editingAlarm) {
        // The effect is keyed on editingAlarm, so the check runs again for each new value. Once
        // the default ringtone has been written, the next run finds ringtoneData non-null and does
        // nothing, which keeps the effect from repeating.
        if (alarm.ringtoneData == null) {
            viewModel.setEditingAlarmEdit(alarm.copy(ringtoneData = viewModel.getDeviceDefaultRingtone()))
        }
    }
    // Collected without lifecycle awareness and used only as the list offered by the ringtone
    // dialog.
    val deviceRingtones by viewModel.deviceRingtones.collectAsState()


    // The dialog starts from the current label. Saving writes a copy with the new text, and this
    // handler does not clear showLabelDialog itself.
    AlarmLabelDialog(
        showLabelDialog,
        initialValue = alarm.label,
        onDismiss = { showLabelDialog = false },
        onSave = {
            viewModel.setEditingAlarmEdit(alarm.copy(label = it))
        })


    // Confirm replaces repeatDays as a whole with the dialog's selection. As with the label, the
    // flag is not reset in this handler.
    RepeatDaysDialog(
        showRepeatDayDialog,
        repeatDays = alarm.repeatDays,
        onDismiss = { showRepeatDayDialog = false },
        onConfirm = {
            viewModel.setEditingAlarmEdit(alarm.copy(repeatDays = it))
        },
    )

    // Confirm reads the hour and minute from the shared picker state rather than from a callback
    // argument. It writes both in a single copy and then closes the dialog.
    TimePickerDialog(
        showTimePickerDialog,
        timePickerState = timePickerState,
        onDismiss = { showTimePickerDialog = false },
        onConfirm = {
            viewModel.setEditingAlarmEdit(
                alarm.copy(
                    hour = timePickerState.hour,
                    minute = timePickerState.minute,
                )
            )
            showTimePickerDialog = false
        }
    )

    // Snooze is edited through a generic minute selector. A value of 0 is what the Snooze card
    // below renders as disabled.
    MinuteSelectorDialog(
        showSnoozeDialog,
        initialMinute = alarm.snoozeMinutes,
        onDismiss = { showSnoozeDialog = false },
        onSave = {
            viewModel.setEditingAlarmEdit(alarm.copy(snoozeMinutes = it))
        }
    )

    // The ringtone dialog needs a non-null current ringtone, so it is composed only once
    // ringtoneData is set. For a fresh alarm it is absent until the effect above fills in the
    // default.
    val ringtoneData = alarm.ringtoneData
    if (ringtoneData != null) {
        // The trailing lambda's ringtoneData parameter shadows the outer one. It writes the chosen
        // ringtone and volume together in one copy. Preview goes through the view model's
        // ringtonePreviewPlayer, the same player the volume slider uses.
        RingtoneSelectorDialog(
            showRingtoneDialog,
            currentRingtone = ringtoneData,
            currentVolume = alarm.ringtoneVolume,
            onDismiss = { showRingtoneDialog = false },
            deviceRingtones = deviceRingtones,
            onPreview = viewModel.ringtonePreviewPlayer,
        ) { ringtoneData, volume ->
            viewModel.setEditingAlarmEdit(
                alarm.copy(
                    ringtoneData = ringtoneData,
                    ringtoneVolume = volume,
                )
            )
        }
    }


    // Only delaySeconds changes here, and copying the nested timeBombData keeps its enabled flag.
    // That flag is toggled separately by the switch on the time bomb card.
    TimeBombDialog(
        showTimeBombDialog,
        initialDelay = alarm.timeBombData.delaySeconds,
        onDismiss = { showTimeBombDialog = false },
        onSave = {
            viewModel.setEditingAlarmEdit(alarm.copy(timeBombData = alarm.timeBombData.copy(delaySeconds = it)))
            showTimeBombDialog = false
        },
    )

    // The confirm handler copies from this snapshot of smartOffsetData. As a result only range
    // changes, and enabled keeps the value it had at this composition.
    var offsetData = alarm.smartOffsetData
    OffsetSelectorDialog(
        showOffsetDialog,
        offset = offsetData.range,
        onDismiss = { showOffsetDialog = false },
        onConfirm = {
            viewModel.setEditingAlarmEdit(alarm.copy(smartOffsetData = offsetData.copy(range = it)))
            showOffsetDialog = false
        },
    )


    // A swipe down, a tap on the scrim or the back gesture calls onDismiss directly. Neither
    // hideEditor nor saveEditingAlarm is called on that path.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
    ) {
        Column(
            modifier = Modifier.padding(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Header row with the time on the left and an edit button on the right. Both open the
            // same time picker dialog.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    horizontalAlignment = Alignment.Start,
                ) {
                    TimeText(
                        modifier = Modifier.clickable(
                            onClick = { showTimePickerDialog = true },
                        ),
                        alarm = alarm,
                    )
                    Spacer(Modifier.height(4.dp))
                    // The text is computed from getNextActualTriggerAtMillis of the edited copy,
                    // so it follows unsaved edits as soon as they reach editingAlarm.
                    Text(
                        text = getRelativeNextRingText(
                            LocalContext.current,
                            alarm.getNextActualTriggerAtMillis()
                        ),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // The icon content comes from EditorBottomSheetSingletons. The button is drawn at
                // 50 dp on a pill-shaped primary-container background.
                IconButton(
                    content = EditorBottomSheetSingletons.editTimeIcon,
                    onClick = { showTimePickerDialog = true },
                    modifier = Modifier
                        .size(50.dp)
                        .background(
                            MaterialTheme.colorScheme.primaryContainer,
                            MaterialShapes.Pill.toShape()
                        )
                )
            }

            // weight(1f, false) lets the card list take up to the leftover height without forcing
            // it to fill it. Long content then scrolls inside while the bottom button row stays on
            // screen. The clip rounds the edges of the scrolled content.
            Box(
                modifier = Modifier
                    .padding(vertical = 9.dp)
                    .weight(1f, false)
                    .clip(RoundedCornerShape(15.dp))

            ) {
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Shared by the main cards and only fills the width. Each card sets its
                    // differences through its other parameters.
                    val mainCardModifier = Modifier.fillMaxWidth()


                    // Label, repeat and snooze form one group with the positions FIRST, MIDDLE and
                    // LAST. While a card's dialog is open, that card switches to ONLY.
                    EditorCard(
                        modifier = mainCardModifier,
                        iconPainter = painterResource(R.drawable.ic_label),
                        title = "Title",
                        cardPosition = if (showLabelDialog) CardPosition.ONLY else CardPosition.FIRST,
                        onClick = { showLabelDialog = true },
                    ) {
                        Text(text = alarm.label)
                    }

                    EditorCard(
                        modifier = mainCardModifier,
                        iconPainter = painterResource(R.drawable.ic_repeat),
                        title = "Repeat Days",
                        cardPosition = if (showRepeatDayDialog) CardPosition.ONLY else CardPosition.MIDDLE,
                        onClick = { showRepeatDayDialog = true },
                    ) {
                        Text(text = WeekdayUtils.formatSelectedDays(alarm.repeatDays))
                    }

                    EditorCard(
                        modifier = mainCardModifier,
                        iconPainter = painterResource(R.drawable.ic_snooze),
                        title = "Snooze",
                        cardPosition = if (showSnoozeDialog) CardPosition.ONLY else CardPosition.LAST,
                        onClick = { showSnoozeDialog = true },
                    ) {
                        // With 0 the card shows the disabled string. Any other count fills the
                        // n_minutes format, so 10 is passed in as the number for that string.
                        Text(text = if (alarm.snoozeMinutes == 0) stringResource(R.string.snooze_disabled) else stringResource(
                            R.string.n_minutes,
                            alarm.snoozeMinutes
                        ))
                    }

                    // The 4 dp gap separates the first card group from the ringtone and vibrate
                    // group.
                    Spacer(Modifier.height(4.dp))

                    // This local shadows the outer ringtoneData. The slider condition below reads
                    // uri from it, so a ringtone without a uri gets no slider.
                    val ringtoneData = alarm.ringtoneData

                    // Icon thresholds: 0 is muted, up to 0.4 is low, above 0.4 is loud. For
                    // example, 0.4 shows the low icon and 0.5 the loud one. The slider exists only
                    // when the ringtone has a uri.
                    EditorCard(
                        modifier = mainCardModifier,
                        iconPainter = painterResource(
                            if (alarm.ringtoneVolume == 0f) R.drawable.ic_speaker_disabled
                            else if (alarm.ringtoneVolume <= 0.4f) R.drawable.ic_speaker_low
                            else R.drawable.ic_speaker_loud
                        ),
                        title = "Ringtone",
                        sliderState = if (ringtoneData?.uri == null) null else rememberCardSliderState(
                            value = alarm.ringtoneVolume,
                            onDragStateChange = {
                                if (it) {
                                    // When the drag callback reports true, any running preview is
                                    // stopped before a new one starts, so two previews do not
                                    // overlap. The volume passed is the one the alarm held when
                                    // this lambda was created.
                                    viewModel.ringtonePreviewPlayer.stop()
                                    viewModel.ringtonePreviewPlayer.play(
                                        alarm.ringtoneData,
                                        alarm.ringtoneVolume
                                    )
                                }
                            },
                            onValueChange = {
                                viewModel.setEditingAlarmEdit(
                                    alarm = alarm.copy(
                                        ringtoneVolume = it,
                                    )
                                )
                            },
                        ),
                        cardPosition = if (showRingtoneDialog) CardPosition.ONLY else CardPosition.FIRST,
                        onClick = { showRingtoneDialog = true },
                    ) {
                        // A missing ringtone and a volume of exactly 0 both read as silent.
                        // Otherwise the card shows the name, or "Unknown" when the name is null,
                        // plus a percentage. For example, 0.456 becomes 45.6, which rounds to 46%.
                        if (alarm.ringtoneData == null || alarm.ringtoneVolume == 0f) {
                            Text(text = stringResource(R.string.silent))
                        } else {
                            Text(text = alarm.ringtoneData?.name ?: "Unknown")
                            Spacer(Modifier.width(5.dp))
                            Text(text = "${(100 * alarm.ringtoneVolume).roundToInt()}%")
                        }
                    }

                    // A tap anywhere on the card toggles vibrate, and so does the switch. The card
                    // negates the current value, while the switch writes the value it reports.
                    EditorCard(
                        modifier = mainCardModifier,
                        iconPainter = painterResource(R.drawable.ic_vibrate),
                        title = stringResource(R.string.editor_vibrate_title),
                        cardPosition = CardPosition.LAST,
                        onClick = { viewModel.setEditingAlarmEdit(alarm.copy(vibrate = !alarm.vibrate)) },
                    ) {
                        Switch(
                            checked = alarm.vibrate,
                            onCheckedChange = {
                                viewModel.setEditingAlarmEdit(alarm.copy(vibrate = it))
                            },
                            modifier = Modifier.height(24.dp),
                        )
                    }

                    // This gap separates the ringtone and vibrate group from the expandable
                    // section.
                    Spacer(Modifier.height(4.dp))

                    // The Box stacks the UnderDevelopment composable under the More card.
                    // zIndex(2f) draws the card on top of it.
                    Box(
                        modifier = Modifier
                    ) {
                        // The qualified name selects the top-level AnimatedVisibility overload
                        // instead of the ColumnScope extension that the enclosing Column would
                        // otherwise supply. This one is visible only while the section is
                        // collapsed.
                        androidx.compose.animation.AnimatedVisibility(!showMore) {
                            // auto hiding UnderDevelopment Composable if show more is pressed
                            UnderDevelopment(show = false)
                        }
                        // Tapping flips showMore. When expanded, the card takes the FIRST
                        // position, so it forms one group with the offset card (MIDDLE) and the
                        // time bomb card (LAST) below. Its colors switch to the secondary
                        // container to mark the expanded state.
                        EditorCard(
                            modifier = Modifier
                                .fillMaxWidth()
                                .zIndex(2f),
                            iconPainter = painterResource(R.drawable.ic_plus),
                            title = stringResource(R.string.editor_more_title),
                            cardPosition = if (showMore) CardPosition.FIRST else CardPosition.ONLY,
                            cardColors = CardDefaults.cardColors(
                                containerColor = if (showMore) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surfaceVariant,
                                contentColor = if (showMore) MaterialTheme.colorScheme.onSecondaryContainer else MaterialTheme.colorScheme.onSurfaceVariant,
                            ),
                            onClick = {
                                showMore = !showMore
                            },
                        ) {
                            // When collapsed, the card hints at the hidden settings with three
                            // small primary-tinted icons. When expanded, it shows the hide text
                            // instead.
                            if (!showMore) {
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    Icon(
                                        painter = painterResource(R.drawable.ic_challenge),
                                        contentDescription = null,
                                        modifier = Modifier.size(20.dp),
                                        tint = MaterialTheme.colorScheme.primary,
                                    )
                                    Icon(
                                        painter = painterResource(R.drawable.ic_timer),
                                        contentDescription = null,
                                        modifier = Modifier.size(20.dp),
                                        tint = MaterialTheme.colorScheme.primary,
                                    )
                                    Icon(
                                        painter = painterResource(R.drawable.ic_bomb),
                                        contentDescription = null,
                                        modifier = Modifier.size(20.dp),
                                        tint = MaterialTheme.colorScheme.primary,
                                    )
                                }
                            } else {
                                Text(stringResource(R.string.editor_hide_more))
                            }

                        }
                    }
                    // Unqualified, so this resolves to the ColumnScope variant from the scrolling
                    // Column. It holds the cards that appear only while showMore is true.
                    AnimatedVisibility(showMore) {
                        Column(
                            horizontalAlignment = Alignment.Start,
                        ) {

                            // Tapping the card opens the offset dialog, while the switch in its
                            // trailing content toggles enabled on its own. The description is
                            // built from the whole alarm by makeOffsetSubtitle.
                            EditorCard(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .zIndex(2f),
                                iconPainter = painterResource(R.drawable.ic_timer),
                                title = stringResource(R.string.editor_offset_title),
                                description = makeOffsetSubtitle(
                                    alarm,
                                    context = LocalContext.current,
                                ),
                                cardPosition = if (showOffsetDialog) CardPosition.ONLY else CardPosition.MIDDLE,
                                onClick = { showOffsetDialog = true },
                            ) {

                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(9.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    VerticalDivider(
                                        modifier = Modifier.height(22.dp),
                                        thickness = 2.dp,
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    )
                                    // Copies the current smartOffsetData and changes only enabled,
                                    // so the chosen range is kept when the offset is switched off
                                    // and on again.
                                    Switch(
                                        checked = alarm.smartOffsetData.enabled,
                                        onCheckedChange = {
                                            viewModel.setEditingAlarmEdit(alarm.copy(smartOffsetData = alarm.smartOffsetData.copy(enabled = it)))
                                        },
                                        modifier = Modifier.height(24.dp),
                                    )
                                }
                            }
                            // The description inserts delaySeconds into the loud bomb delay
                            // resource string. Tapping the card opens the delay dialog, and the
                            // switch toggles enabled without touching the delay.
                            EditorCard(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .zIndex(2f),
                                iconPainter = painterResource(R.drawable.ic_bomb),
                                title = stringResource(R.string.editor_loud_title),
                                description = stringResource(
                                    R.string.editor_loud_bomb_delay_description, alarm.timeBombData.delaySeconds
                                ),
                                cardPosition = if (showTimeBombDialog) CardPosition.ONLY else CardPosition.LAST,
                                onClick = { showTimeBombDialog = true },
                            ) {

                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(9.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    VerticalDivider(
                                        modifier = Modifier.height(22.dp),
                                        thickness = 2.dp,
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    )

                                    Switch(
                                        checked = alarm.timeBombData.enabled,
                                        onCheckedChange = {
                                            viewModel.setEditingAlarmEdit(
                                                alarm.copy(
                                                    timeBombData = alarm.timeBombData.copy(enabled = it)
                                                )
                                            )
                                        },
                                        modifier = Modifier.height(24.dp),
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // The left button sits at the start, and a weighted spacer pushes preview and Ok to
            // the end. Their corner radii, given in pixels, mirror each other: 100 on the outer
            // side and 10 on the inner side, set 3 dp apart.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // For a stored alarm this calls deleteAlarm and does not call onDismiss here. For
                // a new alarm it only calls onDismiss.
                Button(
                    onClick = {
                        if (isExistingAlarm)
                            viewModel.deleteAlarm(alarm)
                        else
                            onDismiss()
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.errorContainer,
                        contentColor = MaterialTheme.colorScheme.onErrorContainer,
                    )
                ) {
                    Text(
                        if (isExistingAlarm) "Delete"
                        else "Cancel"
                    )
                }

                Spacer(Modifier.weight(1f))

                // Passes the current unsaved copy, so the caller can preview changes before they
                // are saved.
                Button(
                    onClick = {
                        onPreview(alarm)
                    },
                    shape = RoundedCornerShape(100f, 10f, 10f, 100f),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.secondaryContainer,
                        contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                    )
                ) {
                    Icon(
                        painterResource(R.drawable.ic_play_animated),
                        contentDescription = "Localized description",
                    )
                    EditorBottomSheetSingletons.previewLabel(this)
                }

                Spacer(Modifier.width(3.dp))

                // Ok only asks the view model to save and does not call onDismiss. If saving
                // clears editingAlarm, the null branch at the top hides the editor and dismisses
                // the sheet.
                Button(
                    onClick = {
                        viewModel.saveEditingAlarm()
                    },
                    shape = RoundedCornerShape(10f, 100f, 100f, 10f),
                ) {
                    Text("Ok")
                }
                Spacer(Modifier.width(5.dp))
            }
        }
    }
}
