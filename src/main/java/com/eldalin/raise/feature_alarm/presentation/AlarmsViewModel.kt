/*
 * Serves the alarm list, the alarm open in the editor and the device ringtones to the UI as
 * StateFlows. Saving, deleting and toggling each launch in viewModelScope, store through the use
 * cases first and then schedule or cancel; saving and deleting also close the editor. Closing the
 * editor always stops the public ringtone preview player.
 */
package com.eldalin.raise.feature_alarm.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldalin.raise.feature_alarm.domain.model.Alarm
import com.eldalin.raise.feature_alarm.domain.usecases.AlarmUseCases
import com.eldalin.raise.feature_ringtone.data.infrastructure.RingtonePlayerImpl
import com.eldalin.raise.feature_ringtone.data.infrastructure.SystemVolumeManagerImpl
import com.eldalin.raise.feature_ringtone.domain.model.RingtoneData
import com.eldalin.raise.feature_ringtone.domain.usecases.RingtoneUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import jakarta.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * State of the alarm list and of the editor. Storing goes through the use cases, and scheduling
 * is called here after each store, as the use cases never schedule by themselves.
 */
@HiltViewModel
class AlarmsViewModel @Inject constructor(
    private val useCases: AlarmUseCases,
    private val ringtoneUseCases: RingtoneUseCases,
    val ringtonePreviewPlayer: RingtonePlayerImpl,
    private val systemAudioManager: SystemVolumeManagerImpl,
) : ViewModel() {

    /**
     * Collected from construction on; the list is empty until the repository first emits, then
     * sorted with enabled alarms first.
     */
    val alarms: StateFlow<List<Alarm>> = useCases.getAllAlarmsUseCase()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val _editingAlarm = MutableStateFlow<Alarm?>(null)

    /**
     * The alarm open in the editor, with its unsaved changes; null while the editor is closed.
     */
    val editingAlarm: StateFlow<Alarm?> = _editingAlarm.asStateFlow()

    private val _deviceRingtones = MutableStateFlow<List<RingtoneData>>(emptyList())
    val deviceRingtones: StateFlow<List<RingtoneData>> = _deviceRingtones.asStateFlow()

    /**
     * Loaded once; deviceRingtones stays empty until this finishes.
     */
    init {
        viewModelScope.launch {
            _deviceRingtones.value = ringtoneUseCases.getDeviceRingtones()
        }
    }

    fun getDeviceDefaultRingtone(): RingtoneData = ringtoneUseCases.getDeviceDefaultRingtone()

    fun openEditor(alarm: Alarm) {
        _editingAlarm.value = alarm
    }

    fun hideEditor() {
        ringtonePreviewPlayer.stop()
        _editingAlarm.value = null
    }

    /**
     * Same effect as openEditor: each edit replaces the whole alarm, so callers pass a modified
     * copy.
     */
    fun setEditingAlarmEdit(alarm: Alarm) {
        _editingAlarm.value = alarm
    }

    fun saveEditingAlarm() {
        val alarm = _editingAlarm.value ?: return
        viewModelScope.launch {
            // An unsaved alarm only gets its id from the store, so scheduling uses the returned
            // id, for example 12; a disabled alarm is stored but not scheduled.
            val id = useCases.upsertAlarmUseCase(alarm)
            if (alarm.isEnabled) useCases.scheduleAlarmUseCase(alarm.copy(id = id))
            // The editor closes only after the store finishes.
            hideEditor()
        }
    }

    fun deleteAlarm(alarm: Alarm) {
        viewModelScope.launch {
            useCases.deleteAlarmUseCase(alarm)
            // Cancelling uses the passed object, which still carries the alarm's id.
            useCases.cancelAlarmUseCase(alarm)
            hideEditor()
        }
    }

    /**
     * Stores the flipped flag, then schedules the alarm when it is now on or cancels it when off.
     */
    fun toggleAlarm(alarm: Alarm) {
        // Copied before launching, so the coroutine stores exactly the flipped value under the
        // alarm's existing id.
        val toggled = alarm.copy(isEnabled = !alarm.isEnabled)
        viewModelScope.launch {
            useCases.upsertAlarmUseCase(toggled)
            if (toggled.isEnabled) useCases.scheduleAlarmUseCase(toggled) else useCases.cancelAlarmUseCase(toggled)
        }
    }
}
