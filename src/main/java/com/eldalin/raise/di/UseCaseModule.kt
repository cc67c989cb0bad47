/*
 * Groups the single-purpose alarm and ringtone use cases into two bundle objects that callers can
 * inject as one dependency each. The ringtone bundle wraps only the ringtone repository. The alarm
 * bundle splits in two: the lookup, listing, upsert and delete cases talk to the alarm repository,
 * while the schedule, snooze, cancel-snooze and cancel cases talk to the platform scheduler. The
 * repositories and the scheduler come from the other modules in this package.
 */
package com.eldalin.raise.di

import com.eldalin.raise.feature_alarm.domain.AlarmScheduler
import com.eldalin.raise.feature_alarm.domain.repository.AlarmRepository
import com.eldalin.raise.feature_alarm.domain.usecases.AlarmUseCases
import com.eldalin.raise.feature_alarm.domain.usecases.CancelAlarmUseCase
import com.eldalin.raise.feature_alarm.domain.usecases.CancelSnoozeAlarmUseCase
import com.eldalin.raise.feature_alarm.domain.usecases.DeleteAlarmUseCase
import com.eldalin.raise.feature_alarm.domain.usecases.GetAlarmByIDUseCase
import com.eldalin.raise.feature_alarm.domain.usecases.GetAllAlarmsUseCase
import com.eldalin.raise.feature_alarm.domain.usecases.ScheduleAlarmUseCase
import com.eldalin.raise.feature_alarm.domain.usecases.SnoozeAlarmUseCase
import com.eldalin.raise.feature_alarm.domain.usecases.UpsertAlarmUseCase
import com.eldalin.raise.feature_ringtone.domain.repository.RingtoneRepository
import com.eldalin.raise.feature_ringtone.domain.usecases.GetDeviceDefaultRingtoneUseCase
import com.eldalin.raise.feature_ringtone.domain.usecases.GetDeviceRingtonesUseCase
import com.eldalin.raise.feature_ringtone.domain.usecases.RingtoneUseCases
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import jakarta.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object UseCaseModule {
    @Provides
    @Singleton
    fun provideRingtoneUseCases(repo: RingtoneRepository): RingtoneUseCases {
        // Both ringtone use cases receive the same repository passed in here.
        return RingtoneUseCases(
            getDeviceRingtones = GetDeviceRingtonesUseCase(repo),
            getDeviceDefaultRingtone = GetDeviceDefaultRingtoneUseCase(repo)
        )
    }

    @Provides
    @Singleton
    fun provideAlarmUseCases(repo: AlarmRepository, scheduler: AlarmScheduler): AlarmUseCases {
        // UpsertAlarmUseCase receives only the repository and ScheduleAlarmUseCase only the
        // scheduler, so storing an alarm and arming it with the system are separate calls that a
        // caller has to make.
        return AlarmUseCases(
            getAlarmByIDUseCase = GetAlarmByIDUseCase(repo),
            getAllAlarmsUseCase = GetAllAlarmsUseCase(repo),
            upsertAlarmUseCase = UpsertAlarmUseCase(repo),
            deleteAlarmUseCase = DeleteAlarmUseCase(repo),
            scheduleAlarmUseCase = ScheduleAlarmUseCase(scheduler),
            snoozeAlarmUseCase = SnoozeAlarmUseCase(scheduler),
            cancelSnoozeAlarmUseCase = CancelSnoozeAlarmUseCase(scheduler),
            cancelAlarmUseCase = CancelAlarmUseCase(scheduler)
        )
    }
}
