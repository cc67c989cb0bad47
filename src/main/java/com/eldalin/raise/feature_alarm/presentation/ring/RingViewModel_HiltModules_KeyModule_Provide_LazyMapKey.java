/*
 * Holds the fully qualified RingViewModel class name, used as the lazy key for the key-set entry.
 */
package com.eldalin.raise.feature_alarm.presentation.ring;

public final class RingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.eldalin.raise.feature_alarm.presentation.ring.RingViewModel";

  @SuppressWarnings({
      "unused", 
      "unchecked"
  })
  static RingViewModel keepFieldType;
}
