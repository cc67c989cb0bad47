package com.eldalin.raise.feature_ringtone.domain.usecases

import com.eldalin.raise.feature_ringtone.domain.repository.RingtoneRepository

/**
 * Get all the available ringtones on the device.
 */
class GetDeviceRingtonesUseCase(private val repo: RingtoneRepository) {
    /**
     * The list starts with the device default when the cursor lacked it.
     */
    suspend operator fun invoke() = repo.getDeviceRingtones()
}
