/*
 * Groups the two ringtone use cases into one injectable holder.
 */
package com.eldalin.raise.feature_ringtone.domain.usecases

data class RingtoneUseCases constructor(
    val getDeviceRingtones: GetDeviceRingtonesUseCase,
    val getDeviceDefaultRingtone: GetDeviceDefaultRingtoneUseCase
)
