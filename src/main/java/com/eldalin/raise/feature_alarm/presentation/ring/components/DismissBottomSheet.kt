/*
 * Draws the dismiss sheet of the ring screen: a dimming backdrop and a bottom panel whose height
 * follows a fraction read from RingScreenState. DismissBottomSheet reads that fraction and the
 * drag state, chooses the prompt text, and hands the fraction and both callbacks to
 * BottomSheetOverlay. BottomSheetOverlay turns the fraction into a height based on the screen
 * height and reports downward drag amounts and drag ends back to the caller. The caller must
 * update the state for the sheet to move or resize.
 */
package com.eldalin.raise.feature_alarm.presentation.ring.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DragHandleSizes
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDragHandle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.eldalin.raise.feature_alarm.presentation.ring.RingDragState
import com.eldalin.raise.feature_alarm.presentation.ring.RingScreenState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DismissBottomSheet(
    state: RingScreenState,
    onDragDown: (Float) -> Unit,
    onRelease: () -> Unit
) {
    // The backdrop alpha, the visibility check and the sheet height are all derived from this one
    // value.
    val sheetFraction = state.effectiveSheetFraction

    // Only exactly 0f counts as hidden, so any nonzero fraction, however small, switches the
    // backdrop modifier on.
    val isSheetVisible = sheetFraction.value != 0f

    val backdropModifier = if (!isSheetVisible) {
        Modifier
    } else {
        // While the sheet shows, this makes the backdrop a pointer input target whose handler does
        // nothing with the events.
        Modifier.pointerInput(Unit) { }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Alpha is the fraction capped at 0.4: a fraction of 0.25 gives alpha 0.25, while 0.7
        // gives 0.4. At fraction 0 the backdrop is fully transparent.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    MaterialTheme.colorScheme.onSurface.copy(
                        alpha = (sheetFraction.value).coerceAtMost(0.4f)
                    )
                )
                .then(backdropModifier)
        )

        // Bottom arrangement pins the overlay to the foot of the screen, so it grows upward as its
        // height rises.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom
        ) {
            BottomSheetOverlay(
                fraction = sheetFraction.value,
                onDragDown = onDragDown,
                onRelease = onRelease
            ) {
                Column(
                    modifier = Modifier
                        .padding(14.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    VerticalDragHandle(
                        sizes = DragHandleSizes(
                            DpSize(
                                width = 40.dp,
                                height = 4.dp
                            ),
                            DpSize(
                                width = 55.dp,
                                height = 7.dp
                            ),
                            DpSize(
                                width = 50.dp,
                                height = 5.dp
                            )
                        ),
                    )

                    Spacer(modifier = Modifier.height(7.dp))

                    // With a state other than DRAGGING_UP_DONE it shows "Drag up to dismiss". With
                    // DRAGGING_UP_DONE it shows "Release to dismiss" during a drag and "Alarm
                    // Dismissed" once the drag has stopped.
                    val text =
                        if(state.screenState.value == RingDragState.DRAGGING_UP_DONE) {
                            if (!state.isDragging) {
                                "Alarm Dismissed"
                            } else {
                                "Release to dismiss"
                            }
                        } else {
                            "Drag up to dismiss"
                        }

                    Text(
                        text = text,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.headlineMedium
                    )
                }
            }
        }
    }
}

/**
 * Sizes a rounded surface panel to a share of the screen height and forwards vertical gestures
 * made on it.
 */
@Composable
private fun BottomSheetOverlay(
    fraction: Float,
    onDragDown: (Float) -> Unit,
    onRelease: () -> Unit,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    // screenHeightDp is converted to pixels, scaled, then converted back. For example, 800dp at
    // density 2 is 1600px, and a fraction of 0.5 gives 800px, which is 400dp, or half the screen.
    val screenHeightPx = with(density) { LocalConfiguration.current.screenHeightDp.dp.toPx() }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(with(density) { (screenHeightPx * fraction).toDp() })
            .background(
                color = MaterialTheme.colorScheme.surface,
                shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
            )
            .pointerInput(Unit) {
                // Every vertical move is consumed, but only positive (downward) amounts reach
                // onDragDown, so upward drags on this panel report nothing until the gesture ends
                // and onRelease runs.
                detectVerticalDragGestures(
                    onDragEnd = { onRelease() },
                    onVerticalDrag = { change, dragAmount ->
                        change.consume()
                        if (dragAmount > 0) onDragDown(dragAmount)
                    }
                )
            },
        content = {
            content()
        }
    )
}
