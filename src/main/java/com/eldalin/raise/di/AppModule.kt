/*
 * Tells Hilt how to obtain the system services and ringtone classes the app injects, all at
 * application level. Each system service is obtained once from the application context. The player
 * and volume manager interfaces are bound to their injected implementations.
 */
package com.eldalin.raise.di

import android.app.AlarmManager
import android.content.Context
import android.media.AudioManager
import android.media.RingtoneManager
import android.os.Vibrator
import com.eldalin.raise.feature_ringtone.data.infrastructure.RingtonePlayerImpl
import com.eldalin.raise.feature_ringtone.data.infrastructure.SystemVolumeManagerImpl
import com.eldalin.raise.feature_ringtone.domain.infrastructure.RingtonePlayer
import com.eldalin.raise.feature_ringtone.domain.infrastructure.SystemVolumeManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import jakarta.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Singleton
    @Provides
    fun provideAlarmManager(@ApplicationContext context: Context): AlarmManager {
        // getSystemService returns a general Object, so the cast names the service's type.
        return context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    @Singleton
    @Provides
    fun provideRingtoneManager(@ApplicationContext context: Context): RingtoneManager {
        // Built on the application context, which outlives any activity that injects it.
        return RingtoneManager(context)
    }

    @Singleton
    @Provides
    fun provideAudioManager(@ApplicationContext context: Context): AudioManager {
        return context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    @Singleton
    @Provides
    fun provideVibrator(@ApplicationContext context: Context): Vibrator {
        return context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    /**
     * Unscoped, so the service and each editor get a player of their own.
     */
    @Provides
    fun provideRingtonePlayer(player: RingtonePlayerImpl): RingtonePlayer = player

    /**
     * Like the player binding, this provider carries no scope annotation.
     */
    @Provides
    fun provideSystemVolumeManager(manager: SystemVolumeManagerImpl): SystemVolumeManager = manager
}
