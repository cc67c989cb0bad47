/*
 * Keeps a slider's Float value in Compose state, so reads recompose, together with caller-supplied
 * value and drag callbacks.
 */
package com.eldalin.raise.feature_alarm.presentation.editor.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class CardSliderState(
    initial: Float,
    val onDragStateChange: (Boolean) -> Unit,
    onValueChange: (Float) -> Unit
) {
    val onValueChanged: (Float) -> Unit = onValueChange

    /**
     * Backed by valueState, and assigning it does not call onValueChanged.
     */
    var value: Float
        get() = valueState.value
        set(v) { valueState.value = v }

    private val valueState: MutableState<Float> = mutableStateOf(initial)
}
