/*
 * Declares the one method a component offers to fill an AlarmService's injected fields.
 */
package com.eldalin.raise.feature_alarm.data.service;

public interface AlarmService_GeneratedInjector {
  void injectAlarmService(AlarmService alarmService);
}
