/*
 * Provides the Room database and its alarm DAO, one of each for the whole application.
 */
package com.eldalin.raise.di

import android.content.Context
import androidx.room.Room
import com.eldalin.raise.feature_alarm.data.local.AlarmDatabase
import com.eldalin.raise.feature_alarm.data.local.dao.AlarmDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import jakarta.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    @Singleton
    @Provides
    fun provideAlarmDatabase(@ApplicationContext context: Context): AlarmDatabase {
        // build() does not open the file yet; Room opens the database named by DATABASE_NAME on
        // its first query.
        return Room.databaseBuilder(context, AlarmDatabase::class.java, AlarmDatabase.DATABASE_NAME).build()
    }

    @Singleton
    @Provides
    fun provideAlarmDao(database: AlarmDatabase): AlarmDao {
        // The DAO comes from the single database instance, so every caller shares that instance.
        return database.alarmDao
    }
}
