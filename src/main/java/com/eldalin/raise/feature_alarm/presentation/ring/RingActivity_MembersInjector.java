/*
 * Sets the single LogRepository field of a RingActivity that already exists. The create method
 * stores the Provider without calling it. injectMembers asks the Provider for a value on each call
 * and passes it to the static setter, which writes the field directly.
 */
package com.eldalin.raise.feature_alarm.presentation.ring;

import com.eldalin.raise.feature_logs.domain.repository.LogRepository;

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
public final class RingActivity_MembersInjector implements MembersInjector<RingActivity> {
  private final Provider<LogRepository> logRepositoryProvider;

  private RingActivity_MembersInjector(Provider<LogRepository> logRepositoryProvider) {
    this.logRepositoryProvider = logRepositoryProvider;
  }

  @Override
  public void injectMembers(RingActivity instance) {
    injectLogRepository(instance, logRepositoryProvider.get());
  }

  public static MembersInjector<RingActivity> create(
      Provider<LogRepository> logRepositoryProvider) {
    return new RingActivity_MembersInjector(logRepositoryProvider);
  }

  // Can be called on its own. The field must not be private to be written from here, and no null
  // check is made.
  public static void injectLogRepository(RingActivity instance, LogRepository logRepository) {
    instance.logRepository = logRepository;
  }
}
