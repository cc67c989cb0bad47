/*
 * Maps the alarm, ringtone and log repository interfaces to their concrete classes in the
 * application-wide Hilt component, with each provider marked singleton-scoped.
 */
package com.eldalin.raise.di

import android.content.Context
import android.media.RingtoneManager
import com.eldalin.raise.feature_alarm.data.local.dao.AlarmDao
import com.eldalin.raise.feature_alarm.data.repository.AlarmRepositoryImpl
import com.eldalin.raise.feature_alarm.domain.repository.AlarmRepository
import com.eldalin.raise.feature_logs.data.repository.LogRepositoryImpl
import com.eldalin.raise.feature_logs.domain.repository.LogRepository
import com.eldalin.raise.feature_ringtone.data.repository.RingtoneRepositoryImpl
import com.eldalin.raise.feature_ringtone.domain.repository.RingtoneRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import jakarta.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {
    @Singleton
    @Provides
    fun provideAlarmRepository(dao: AlarmDao): AlarmRepository {
        // The repository wraps the AlarmDao taken from the graph, and the alarm use cases in
        // UseCaseModule reach stored alarms only through it.
        return AlarmRepositoryImpl(dao)
    }

    @Singleton
    @Provides
    fun provideRingtoneRepository(
        @ApplicationContext context: Context,
        ringtoneManager: RingtoneManager
    ): RingtoneRepository {
        // The application context, not an activity one, is passed in, so holding it in a singleton
        // does not tie the repository to a screen's lifetime.
        return RingtoneRepositoryImpl(context, ringtoneManager)
    }

    @Singleton
    @Provides
    fun provideLogRepository(): LogRepository {
        // Built with no dependencies; AlarmReceiver constructs its own LogRepositoryImpl directly
        // and so does not use this provided instance.
        return LogRepositoryImpl()
    }
}
