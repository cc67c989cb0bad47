/*
 * Holds the fully qualified AlarmsViewModel class name, used as the lazy key for the bound map
 * entry.
 */
package com.eldalin.raise.feature_alarm.presentation;

public final class AlarmsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.eldalin.raise.feature_alarm.presentation.AlarmsViewModel";

  @SuppressWarnings({
      "unused", 
      "unchecked"
  })
  static AlarmsViewModel keepFieldType;
}
