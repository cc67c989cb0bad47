package com.eldalin.raise.feature_alarm.domain.usecases

/**
 * Holds every alarm use case so callers receive them as one value.
 */
data class AlarmUseCases(
    val getAlarmByIDUseCase: GetAlarmByIDUseCase,
    val getAllAlarmsUseCase: GetAllAlarmsUseCase,
    val upsertAlarmUseCase: UpsertAlarmUseCase,
    val deleteAlarmUseCase: DeleteAlarmUseCase,
    val scheduleAlarmUseCase: ScheduleAlarmUseCase,
    val snoozeAlarmUseCase: SnoozeAlarmUseCase,
    val cancelSnoozeAlarmUseCase: CancelSnoozeAlarmUseCase,
    val cancelAlarmUseCase: CancelAlarmUseCase,
)
