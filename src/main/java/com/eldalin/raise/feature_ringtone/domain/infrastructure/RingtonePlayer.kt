package com.eldalin.raise.feature_ringtone.domain.infrastructure

import com.eldalin.raise.feature_ringtone.domain.model.RingtoneData

/**
 * Defines a ringtone player that is responsible for playing ringtones throughout the device.
 */
interface RingtonePlayer {
    /**
     * Start playing a ringtone. You should stop it by [stop] method.
     */
    fun play(ringtone: RingtoneData, volume: Float, fadeInMs: Long? = null, vibrate: Boolean = false)

    /**
     * Stop the current playing ringtone. Call it to free up resources when the player is no longer needed.
     */
    fun stop()

    /**
     * Set the volume of the ringtone (0.0 - 1.0).
     */
    fun setVolume(volume: Float)

    /**
     * Plays the time bomb countdown ringtone.
     */
    fun playTimeBombSound()

    /**
     * Stop playing the time bomb countdown ringtone.
     */
    fun stopTimeBombSound()
}
