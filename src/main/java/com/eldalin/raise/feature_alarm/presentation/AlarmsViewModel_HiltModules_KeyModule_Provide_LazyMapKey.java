/*
 * Holds the fully qualified AlarmsViewModel class name, used as the lazy key for the key-set
 * entry.
 */
package com.eldalin.raise.feature_alarm.presentation;

public final class AlarmsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.eldalin.raise.feature_alarm.presentation.AlarmsViewModel";

  @SuppressWarnings({
      "unused", 
      "unchecked"
  })
  static AlarmsViewModel keepFieldType;
}
