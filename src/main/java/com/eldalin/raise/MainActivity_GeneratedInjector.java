/*
 * Declares the member-injection method for MainActivity; ActivityC implements it.
 */
package com.eldalin.raise;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
