package com.eldalin.raise.feature_ringtone.domain.usecases

import com.eldalin.raise.feature_ringtone.domain.repository.RingtoneRepository

/**
 * Get the default ringtone of the device.
 */
class GetDeviceDefaultRingtoneUseCase(private val repo: RingtoneRepository) {
    /**
     * Not suspending: the default tone is read on the caller's thread.
     */
    operator fun invoke() = repo.getDeviceDefaultRingtone()
}
