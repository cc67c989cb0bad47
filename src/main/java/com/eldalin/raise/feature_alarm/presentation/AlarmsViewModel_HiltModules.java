/*
 * Registers AlarmsViewModel in Hilt's view model maps through two Dagger modules, each keyed
 * lazily by the class.
 */
package com.eldalin.raise.feature_alarm.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AlarmsViewModel_HiltModules {
  private AlarmsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds a true entry to the key set, which marks the class as an injectable view model.
     */
    @Provides
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @LazyClassKey(AlarmsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the injected AlarmsViewModel into the view model map under the same key, typed as
     * ViewModel.
     */
    @Binds
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    @LazyClassKey(AlarmsViewModel.class)
    public abstract ViewModel binds(AlarmsViewModel vm);
  }
}
