/*
 * Volumes are stream steps from 0 up to the stream's maximum, and type is an AudioManager stream
 * constant.
 */
package com.eldalin.raise.feature_ringtone.data.infrastructure

import android.media.AudioManager
import com.eldalin.raise.feature_ringtone.domain.infrastructure.SystemVolumeManager
import jakarta.inject.Inject

/**
 * [SystemVolumeManager] over the system's [AudioManager].
 */
class SystemVolumeManagerImpl @Inject constructor(
    private val audioManager: AudioManager
) : SystemVolumeManager {
    override fun getMaxVolumeForType(type: Int): Int = audioManager.getStreamMaxVolume(type)

    override fun getVolumeForType(type: Int): Int = audioManager.getStreamVolume(type)

    override fun setMaxVolumeForType(type: Int, showUi: Boolean) {
        // A stream whose maximum is 7 is set to step 7.
        setVolumeForType(getMaxVolumeForType(type), type, showUi)
    }

    override fun setVolumeForType(volume: Int, type: Int, showUi: Boolean) {
        // FLAG_SHOW_UI shows the system volume panel; 0 changes the volume silently.
        audioManager.setStreamVolume(type, volume, if (showUi) AudioManager.FLAG_SHOW_UI else 0)
    }
}
