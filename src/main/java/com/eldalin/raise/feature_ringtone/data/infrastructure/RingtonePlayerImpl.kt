/*
 * Keeps at most one looping ringtone player and one separate time bomb player, and stops and
 * releases each before starting a new one. All sound and vibration use the same alarm audio
 * attributes. stop ends only the ringtone and the vibration; the time bomb sound has its own stop.
 */
package com.eldalin.raise.feature_ringtone.data.infrastructure

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.VibrationEffect
import android.os.Vibrator
import com.eldalin.raise.R
import com.eldalin.raise.feature_ringtone.domain.infrastructure.RingtonePlayer
import com.eldalin.raise.feature_ringtone.domain.model.RingtoneData
import dagger.hilt.android.qualifiers.ApplicationContext
import jakarta.inject.Inject

/**
 * [RingtonePlayer] that loops the ringtone on the alarm stream with a [MediaPlayer].
 */
class RingtonePlayerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val vibrator: Vibrator,
) : RingtonePlayer {
    private val alarmAttributes = AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_ALARM)
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .build()

    var mediaPlayer: MediaPlayer? = null
        private set
    var timeBombPlayer: MediaPlayer? = null
        private set

    /**
     * A ringtone without a uri plays no sound, but still vibrates when asked. fadeInMs is not used
     * by this player.
     */
    override fun play(ringtone: RingtoneData, volume: Float, fadeInMs: Long?, vibrate: Boolean) {
        // Stopping first releases any earlier player and vibration, so calls can follow each other
        // without leaving players behind.
        stop()
        ringtone.uri?.let { uri ->
            mediaPlayer = MediaPlayer().apply {
                setAudioAttributes(alarmAttributes)
                // setDataSource and prepare run synchronously and can throw for an unreadable uri;
                // mediaPlayer is assigned only after start returns.
                setDataSource(context, uri)
                isLooping = true
                setVolume(volume, volume)
                prepare()
                start()
            }
        }
        if (vibrate) {
            // Timings alternate off and on in milliseconds: wait 0, buzz 800, pause 600, and
            // repeat index 0 loops until stop cancels it.
            vibrator.vibrate(
                VibrationEffect.createWaveform(longArrayOf(0, 800, 600), 0),
                alarmAttributes
            )
        }
    }

    override fun stop() {
        mediaPlayer?.run {
            stop()
            release()
        }
        mediaPlayer = null
        vibrator.cancel()
    }

    /**
     * Does nothing while no ringtone is playing.
     */
    override fun setVolume(volume: Float) {
        mediaPlayer?.setVolume(volume, volume)
    }

    override fun playTimeBombSound() {
        stopTimeBombSound()
        // MediaPlayer.create returns an already prepared player, so start can follow directly.
        timeBombPlayer = MediaPlayer.create(context, R.raw.loud, alarmAttributes, 0).apply {
            isLooping = true
            start()
        }
    }

    override fun stopTimeBombSound() {
        timeBombPlayer?.run {
            stop()
            release()
        }
        timeBombPlayer = null
    }
}
