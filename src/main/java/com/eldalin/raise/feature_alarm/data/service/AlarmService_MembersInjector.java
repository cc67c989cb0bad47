/*
 * Fills the four dependency fields of an AlarmService that already exists: use cases, ringtone
 * player, system volume manager and log repository. The create method stores four Providers
 * without calling them. injectMembers then asks each Provider for a value and hands it to the
 * matching static setter, which writes the field directly. The static setters can also be called
 * one at a time to set a single field, and nothing here constructs the service itself.
 */
package com.eldalin.raise.feature_alarm.data.service;

import com.eldalin.raise.feature_alarm.domain.usecases.AlarmUseCases;
import com.eldalin.raise.feature_logs.domain.repository.LogRepository;
import com.eldalin.raise.feature_ringtone.domain.infrastructure.RingtonePlayer;
import com.eldalin.raise.feature_ringtone.domain.infrastructure.SystemVolumeManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class AlarmService_MembersInjector implements MembersInjector<AlarmService> {
  private final Provider<AlarmUseCases> useCasesProvider;

  private final Provider<RingtonePlayer> ringtonePlayerProvider;

  private final Provider<SystemVolumeManager> systemVolumeManagerProvider;

  private final Provider<LogRepository> logRepositoryProvider;

  private AlarmService_MembersInjector(Provider<AlarmUseCases> useCasesProvider,
      Provider<RingtonePlayer> ringtonePlayerProvider,
      Provider<SystemVolumeManager> systemVolumeManagerProvider,
      Provider<LogRepository> logRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.ringtonePlayerProvider = ringtonePlayerProvider;
    this.systemVolumeManagerProvider = systemVolumeManagerProvider;
    this.logRepositoryProvider = logRepositoryProvider;
  }

  @Override
  public void injectMembers(AlarmService instance) {
    // Each Provider is queried once per call, in this fixed order. Whether the same object comes
    // back on a later call depends on that Provider's binding.
    injectUseCases(instance, useCasesProvider.get());
    injectRingtonePlayer(instance, ringtonePlayerProvider.get());
    injectSystemVolumeManager(instance, systemVolumeManagerProvider.get());
    injectLogRepository(instance, logRepositoryProvider.get());
  }

  // Only keeps the Providers, so no dependency is created until injectMembers runs.
  public static MembersInjector<AlarmService> create(Provider<AlarmUseCases> useCasesProvider,
      Provider<RingtonePlayer> ringtonePlayerProvider,
      Provider<SystemVolumeManager> systemVolumeManagerProvider,
      Provider<LogRepository> logRepositoryProvider) {
    return new AlarmService_MembersInjector(useCasesProvider, ringtonePlayerProvider, systemVolumeManagerProvider, logRepositoryProvider);
  }

  public static void injectUseCases(AlarmService instance, AlarmUseCases useCases) {
    // Assigns the field directly from another class, so the field must not be private. No null
    // check is made, and a later call overwrites an earlier value.
    instance.useCases = useCases;
  }

  public static void injectRingtonePlayer(AlarmService instance, RingtonePlayer ringtonePlayer) {
    instance.ringtonePlayer = ringtonePlayer;
  }

  public static void injectSystemVolumeManager(AlarmService instance,
      SystemVolumeManager systemVolumeManager) {
    instance.systemVolumeManager = systemVolumeManager;
  }

  public static void injectLogRepository(AlarmService instance, LogRepository logRepository) {
    instance.logRepository = logRepository;
  }
}
