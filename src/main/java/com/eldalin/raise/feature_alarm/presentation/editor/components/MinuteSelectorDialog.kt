/*
 * Shows a minute picker inside a popup dialog: a label with the chosen value, a triangle marker
 * and a horizontal ruler of minute ticks. MinuteRulerPicker reports the minute under the centre
 * once scrolling stops, and MinuteSelectorDialog keeps it in state and hands it to onSave only
 * when the confirm button is pressed. The ruler measures its own width, pads the row so the end
 * items can reach the centre, and snaps to the nearest tick after each fling or drag.
 */
package com.eldalin.raise.feature_alarm.presentation.editor.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.snapshotFlow
import com.eldalin.raise.R
import com.eldalin.raise.core.ui.components.PopupDialog
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

@Composable
fun MinuteSelectorDialog(
    isVisible: Boolean,
    initialMinute: Int,
    onDismiss: () -> Unit,
    onSave: (Int) -> Unit,
) {
    // Remembered without a key, so a later change to initialMinute does not reset the value the
    // user has picked.
    val minute = remember { mutableIntStateOf(initialMinute) }
    PopupDialog(
        isVisible = isVisible,
        title = "Snooze Duration",
        onDismissRequest = onDismiss,
        confirmButton = stringResource(R.string.save) to {
            onSave(minute.intValue)
        },
    ) {
        // A value of 0 shows the disabled text instead of a minute count.
        Text(if (minute.intValue == 0) stringResource(R.string.snooze_disabled) else stringResource(R.string.n_minutes, minute.intValue))
        Icon(
            painter = painterResource(R.drawable.ic_triangle),
            contentDescription = null,
        )
        // Gets initialMinute rather than the current state, so the ruler starts where the dialog
        // started.
        MinuteRulerPicker(
            initialMinute = initialMinute,
            onMinuteSelected = {
                minute.intValue = it
            }
        )
    }
}

@Composable
fun MinuteRulerPicker(
    modifier: Modifier = Modifier,
    initialMinute: Int = 0,
    itemWidth: Dp = 30.dp,
    tickHeight: Dp = 30.dp,
    maxMinutes: Int = 30,
    onMinuteSelected: (Int) -> Unit
) {
    val minutes = (0..maxMinutes).toList()
    // Clamped so an out-of-range start value still gives a valid index into the 0..maxMinutes
    // items.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = initialMinute.coerceIn(0, maxMinutes))
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current

    // Stays 0 until onSizeChanged runs, so the centre padding is 0 and the snap effect does
    // nothing on the first frame.
    var containerWidthPx by remember { mutableStateOf(0f) }

    val itemWidthPx = with(density) { itemWidth.toPx() }
    // center padding in dp so that first item can be centered when scrolled to 0
    val centerPadding = with(density) { (containerWidthPx.toDp() - itemWidth) / 2 }.coerceAtLeast(0.dp)

    // Keyed on the scroll flag and the width, so the collector restarts each time a scroll starts
    // or ends and each time the width changes.
    LaunchedEffect(listState.isScrollInProgress, containerWidthPx) {
        snapshotFlow { listState.isScrollInProgress }
            .collect { inProgress ->
                if (!inProgress && containerWidthPx > 0f) {
                    // compute center position in pixels
                    val first = listState.firstVisibleItemIndex
                    val offset = listState.firstVisibleItemScrollOffset
                    // convert centerPadding dp to px
                    val centerPaddingPx = with(density) { centerPadding.toPx() }
                    // Turns the scroll position into the content coordinate under the viewport
                    // centre; with a 300px container and 30px items the padding is 135px, so first
                    // 4 and offset 10 give 4*30+10-135+150 = 145px.
                    val centerPxPosition = first * itemWidthPx + offset - centerPaddingPx + containerWidthPx / 2f
                    // Removes half an item and rounds to the nearest index: (145-15)/30 = 4.33, so
                    // tick 4 is chosen.
                    val targetIndex = ((centerPxPosition - itemWidthPx / 2f) / itemWidthPx).roundToInt().coerceIn(0, 59)
                    // Uses the composition scope rather than the effect scope, because the snap
                    // itself flips isScrollInProgress and restarts the effect, which would cancel
                    // a child of the effect.
                    coroutineScope.launch {
                        // Snapping only when off target: a snap that does not move still starts
                        // and ends a scroll, which would restart this effect without end.
                        if (targetIndex != first || offset != 0) listState.animateScrollToItem(targetIndex)
                        // Runs after the snap, or at once when the item is already aligned, so the
                        // caller always gets the final index.
                        onMinuteSelected(targetIndex)
                    }
                }
            }
    }


    Box(
        modifier = modifier
            .fillMaxWidth()
            .onSizeChanged { containerWidthPx = it.width.toFloat() }
    ) {
        // Arrangement.Center only shifts the items when the row's content is narrower than its
        // viewport.
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = centerPadding),
            horizontalArrangement = Arrangement.Center,
        ) {
            items(minutes.size) { index ->
                val minuteValue = minutes[index]
                Column(
                    modifier = Modifier
                        .width(itemWidth)
                        .padding(vertical = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Every fifth minute, 0 included, gets a taller tick and a numeric label.
                    val isMajor = minuteValue % 5 == 0
                    val tickH = if (isMajor) tickHeight * 0.8f else tickHeight * 0.4f
                    Box(
                        modifier = Modifier
                            .width(2.dp)
                            .height(tickH)
                            .background(
                                color = MaterialTheme.colorScheme.onSurface,
                                shape = RoundedCornerShape(1.dp)
                            )
                    )

                    Spacer(modifier = Modifier.height(6.dp))

                    if (isMajor) {
                        Text(
                            text = minuteValue.toString(),
                            style = MaterialTheme.typography.bodySmall,
                            modifier = Modifier
                                .padding(top = 2.dp)
                        )
                    } else {
                        // Takes the place of the label on minor ticks so their columns have a
                        // similar height.
                        Spacer(modifier = Modifier.height(14.dp))
                    }
                }
            }
        }
    }
}
