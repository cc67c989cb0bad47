/*
 * Builds AlarmsViewModel through its constructor from four dependencies: alarm use cases, ringtone
 * use cases, a ringtone player and a system volume manager. The create method keeps four
 * Providers. Each get call asks every Provider for a value and passes them to newInstance, which
 * invokes the constructor. The player and volume manager are requested as the concrete
 * RingtonePlayerImpl and SystemVolumeManagerImpl classes, so bindings for those exact types must
 * exist.
 */
package com.eldalin.raise.feature_alarm.presentation;

import com.eldalin.raise.feature_alarm.domain.usecases.AlarmUseCases;
import com.eldalin.raise.feature_ringtone.data.infrastructure.RingtonePlayerImpl;
import com.eldalin.raise.feature_ringtone.data.infrastructure.SystemVolumeManagerImpl;
import com.eldalin.raise.feature_ringtone.domain.usecases.RingtoneUseCases;

import dagger.internal.Factory;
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
public final class AlarmsViewModel_Factory implements Factory<AlarmsViewModel> {
  private final Provider<AlarmUseCases> useCasesProvider;

  private final Provider<RingtoneUseCases> ringtoneUseCasesProvider;

  private final Provider<RingtonePlayerImpl> ringtonePreviewPlayerProvider;

  // Supplies the SystemVolumeManagerImpl that is passed as the constructor's fourth argument.
  private final Provider<SystemVolumeManagerImpl> systemAudioManagerProvider;

  private AlarmsViewModel_Factory(Provider<AlarmUseCases> useCasesProvider,
      Provider<RingtoneUseCases> ringtoneUseCasesProvider,
      Provider<RingtonePlayerImpl> ringtonePreviewPlayerProvider,
      Provider<SystemVolumeManagerImpl> systemAudioManagerProvider) {
    this.useCasesProvider = useCasesProvider;
    this.ringtoneUseCasesProvider = ringtoneUseCasesProvider;
    this.ringtonePreviewPlayerProvider = ringtonePreviewPlayerProvider;
    this.systemAudioManagerProvider = systemAudioManagerProvider;
  }

  @Override
  public AlarmsViewModel get() {
    // The Provider order matches the constructor's parameter order. Every get builds a new
    // AlarmsViewModel.
    return newInstance(useCasesProvider.get(), ringtoneUseCasesProvider.get(), ringtonePreviewPlayerProvider.get(), systemAudioManagerProvider.get());
  }

  public static AlarmsViewModel_Factory create(Provider<AlarmUseCases> useCasesProvider,
      Provider<RingtoneUseCases> ringtoneUseCasesProvider,
      Provider<RingtonePlayerImpl> ringtonePreviewPlayerProvider,
      Provider<SystemVolumeManagerImpl> systemAudioManagerProvider) {
    return new AlarmsViewModel_Factory(useCasesProvider, ringtoneUseCasesProvider, ringtonePreviewPlayerProvider, systemAudioManagerProvider);
  }

  // Lets a caller that already holds the four dependencies construct the view model without any
  // Providers.
  public static AlarmsViewModel newInstance(AlarmUseCases useCases,
      RingtoneUseCases ringtoneUseCases, RingtonePlayerImpl ringtonePreviewPlayer,
      SystemVolumeManagerImpl systemAudioManager) {
    return new AlarmsViewModel(useCases, ringtoneUseCases, ringtonePreviewPlayer, systemAudioManager);
  }
}
