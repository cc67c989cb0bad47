/*
 * Declares the member-injection method for Wakee; SingletonC implements it.
 */
package com.eldalin.raise.core;

public interface Wakee_GeneratedInjector {
  void injectWakee(Wakee wakee);
}
