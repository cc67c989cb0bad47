/*
 * Runs a snooze countdown that updates snoozeRemaining each second until it reaches zero, all as
 * Compose state read by the ring screen.
 */
package com.eldalin.raise.feature_alarm.presentation.ring

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import jakarta.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The snooze state of the ring screen, with a countdown that ticks every second.
 */
@HiltViewModel
class RingViewModel @Inject constructor() : ViewModel() {
    var isSnoozed by mutableStateOf(false)
        private set
    var snoozedUntil by mutableLongStateOf(0L)
        private set
    var snoozeRemaining by mutableLongStateOf(0L)
        private set

    /**
     * RingActivity only calls this while isSnoozed is false.
     */
    fun snooze(snoozeMinutes: Int) {
        // Long arithmetic: 7 minutes gives 420000 ms after now.
        snoozedUntil = System.currentTimeMillis() + snoozeMinutes * 60_000L
        isSnoozed = true
        viewModelScope.launch {
            do {
                // Clamped at zero, so the loop writes 0 once and then stops; the coroutine also
                // ends when viewModelScope is cancelled.
                snoozeRemaining = (snoozedUntil - System.currentTimeMillis()).coerceAtLeast(0L)
                delay(1000L)
            } while (snoozeRemaining > 0L)
        }
    }
}
