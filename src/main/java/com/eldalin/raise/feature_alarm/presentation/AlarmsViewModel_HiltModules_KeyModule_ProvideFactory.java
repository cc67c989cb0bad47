/*
 * Supplies the key-set entry for AlarmsViewModel as a boxed Boolean by delegating to
 * KeyModule.provide, which always returns true.
 */
package com.eldalin.raise.feature_alarm.presentation;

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
public final class AlarmsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Autoboxes the primitive result, so every call yields the same true value.
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns one shared instance, because the factory keeps no state. The JVM creates it lazily and
  // thread-safely when InstanceHolder is first loaded.
  public static AlarmsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AlarmsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AlarmsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlarmsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
