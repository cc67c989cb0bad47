package com.eldalin.raise.feature_ringtone.domain.infrastructure

import android.media.AudioManager

/**
 * Manages the system volume related operations.
 */
interface SystemVolumeManager {
    /**
     * Get the max value of volume of the system for a specific type.
     *
     * @param type Type of the stream volume. Default to [AudioManager.STREAM_ALARM]. See
     *     [AudioManager] for the different streams.
     */
    fun getMaxVolumeForType(type: Int = AudioManager.STREAM_ALARM): Int

    /**
     * Get the volume of the system for a specific type.
     *
     * @param type Type of the stream volume. Default to [AudioManager.STREAM_ALARM]. See
     *     [AudioManager] for the different streams.
     */
    fun getVolumeForType(type: Int = AudioManager.STREAM_ALARM): Int

    /**
     * Set this type's volume to max.
     *
     * @param type Type of the stream volume. Default to [AudioManager.STREAM_ALARM]. See
     *     [AudioManager] for the different streams.
     * @param showUi Whether the volume UI is shown or not when volume is changed.
     */
    fun setMaxVolumeForType(type: Int = AudioManager.STREAM_ALARM, showUi: Boolean = false)

    /**
     * Set this type's volume.
     *
     * @param volume New volume
     * @param type Type of the stream volume. See [AudioManager] for the different streams.
     * @param showUi Whether the volume UI is shown or not when volume is changed.
     */
    fun setVolumeForType(volume: Int, type: Int, showUi: Boolean = false)
}
