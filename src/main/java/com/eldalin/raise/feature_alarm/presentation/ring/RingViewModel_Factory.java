/*
 * Builds RingViewModel, whose constructor takes no arguments, so the factory holds no Providers
 * and one shared instance serves every request.
 */
package com.eldalin.raise.feature_alarm.presentation.ring;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class RingViewModel_Factory implements Factory<RingViewModel> {
  @Override
  public RingViewModel get() {
    // Each call constructs a new RingViewModel; only the factory object is shared.
    return newInstance();
  }

  public static RingViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RingViewModel newInstance() {
    return new RingViewModel();
  }

  private static final class InstanceHolder {
    static final RingViewModel_Factory INSTANCE = new RingViewModel_Factory();
  }
}
