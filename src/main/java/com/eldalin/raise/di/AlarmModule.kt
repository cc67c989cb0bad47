/*
 * Binds the AlarmScheduler interface to AndroidScheduler in the application-wide Hilt component,
 * so every injection of a scheduler gets the Android implementation built from the application
 * context, the log repository and the system AlarmManager.
 */
package com.eldalin.raise.di

import android.app.AlarmManager
import android.content.Context
import com.eldalin.raise.feature_alarm.data.AndroidScheduler
import com.eldalin.raise.feature_alarm.domain.AlarmScheduler
import com.eldalin.raise.feature_logs.domain.repository.LogRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import jakarta.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AlarmModule {

    @Singleton
    @Provides
    fun provideAlarmScheduler(
        @ApplicationContext context: Context,
        logRepository: LogRepository,
        alarmManager: AlarmManager
    ): AlarmScheduler {
        return AndroidScheduler(context, logRepository, alarmManager)
    }
}
