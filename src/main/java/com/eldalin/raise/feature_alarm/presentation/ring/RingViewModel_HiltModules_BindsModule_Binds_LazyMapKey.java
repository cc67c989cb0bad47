/*
 * Holds the fully qualified RingViewModel class name, used as the lazy key for the bound map
 * entry.
 */
package com.eldalin.raise.feature_alarm.presentation.ring;

public final class RingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.eldalin.raise.feature_alarm.presentation.ring.RingViewModel";

  @SuppressWarnings({
      "unused", 
      "unchecked"
  })
  static RingViewModel keepFieldType;
}
