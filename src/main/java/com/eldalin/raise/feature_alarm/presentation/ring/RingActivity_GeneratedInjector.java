/*
 * Declares the one method a component offers to fill a RingActivity's injected field.
 */
package com.eldalin.raise.feature_alarm.presentation.ring;

public interface RingActivity_GeneratedInjector {
  void injectRingActivity(RingActivity ringActivity);
}
