/*
 * Holds the drag offset, sheet fraction and drag phase as Compose state. onDrag updates them on
 * each movement and onDragEnd resolves them on release. The phase is recomputed from the total
 * offset on every step, so dragging back below a threshold disarms it. RingActivity shares one
 * instance between the alarm data, the snooze shape and the dismiss sheet.
 */
package com.eldalin.raise.feature_alarm.presentation.ring

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The drag state of the ring screen. Negative offsets are upward. Dragging up raises the dismiss
 * sheet to offset / screen height, at most maxDismissSheetFraction; reaching it makes the drag
 * DRAGGING_UP_DONE, and releasing then dismisses. Dragging down past snoozeThresholdPx makes it
 * DRAGGING_DOWN_DONE, and releasing then snoozes. Any other release goes back to IDLE.
 */
class RingScreenState(
    private val screenHeightPx: Float,
    private val maxDismissSheetFraction: Float,
    private val snoozeThresholdPx: Float,
    private val onDismiss: () -> Unit,
    private val onSnooze: () -> Unit,
) {
    val dragOffsetState: MutableFloatState = mutableFloatStateOf(0f)
    val sheetFractionState: MutableFloatState = mutableFloatStateOf(0f)
    val screenState: MutableState<RingDragState> = mutableStateOf(RingDragState.IDLE)
    /**
     * True from the first onDrag until onDragEnd; effectiveSheetFraction uses it to tell a held
     * drag from a released one.
     */
    var isDragging by mutableStateOf(false)

    /**
     * The sheet follows the drag, and stays fully raised once a dismissing drag is released.
     */
    val effectiveSheetFraction: State<Float> = derivedStateOf {
        if (screenState.value == RingDragState.DRAGGING_UP_DONE && !isDragging) maxDismissSheetFraction
        else sheetFractionState.floatValue
    }

    fun onDrag(delta: Float) {
        isDragging = true
        val offset = dragOffsetState.floatValue + delta
        dragOffsetState.floatValue = offset
        if (offset < 0f) {
            // With a 2000 px screen and a limit of 0.5, an offset of -600 gives 0.3 (DRAGGING_UP),
            // while -1200 is capped at 0.5 (DRAGGING_UP_DONE).
            val fraction = (-offset / screenHeightPx).coerceAtMost(maxDismissSheetFraction)
            sheetFractionState.floatValue = fraction
            screenState.value = if (fraction >= maxDismissSheetFraction) RingDragState.DRAGGING_UP_DONE else RingDragState.DRAGGING_UP
        } else {
            // Any non-negative offset lowers the sheet; exactly 0 counts as IDLE, and with a 375
            // px threshold an offset of 400 is DRAGGING_DOWN_DONE.
            sheetFractionState.floatValue = 0f
            screenState.value = when {
                offset >= snoozeThresholdPx -> RingDragState.DRAGGING_DOWN_DONE
                offset > 0f -> RingDragState.DRAGGING_DOWN
                else -> RingDragState.IDLE
            }
        }
    }

    fun onDragEnd() {
        isDragging = false
        when (screenState.value) {
            // No reset here, so the sheet stays raised while the dismissal finishes.
            RingDragState.DRAGGING_UP_DONE -> onDismiss()
            RingDragState.DRAGGING_DOWN_DONE -> {
                // Resetting before onSnooze puts the screen back to IDLE first.
                reset()
                onSnooze()
            }
            else -> reset()
        }
    }

    private fun reset() {
        dragOffsetState.floatValue = 0f
        sheetFractionState.floatValue = 0f
        screenState.value = RingDragState.IDLE
    }
}
