package com.eldalin.raise.feature_ringtone.domain.repository

import com.eldalin.raise.feature_ringtone.domain.model.RingtoneData

/**
 * Repository for operations with ringtones or sound presets.
 */
interface RingtoneRepository {
    /**
     * Get the list of all the available ringtone of the device.
     */
    suspend fun getDeviceRingtones(): List<RingtoneData>

    /**
     * Get device's default ringtone.
     */
    fun getDeviceDefaultRingtone(): RingtoneData
}
