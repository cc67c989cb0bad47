/*
 * Recomputed by RingScreenState on every drag step, so a drag can move back out of a DONE state.
 */
package com.eldalin.raise.feature_alarm.presentation.ring

/**
 * Where a drag on the ring screen stands: up towards dismissing, down towards snoozing, each
 * DONE once it passed its threshold.
 */
enum class RingDragState {
    IDLE, DRAGGING_UP, DRAGGING_UP_DONE, DRAGGING_DOWN, DRAGGING_DOWN_DONE
}
