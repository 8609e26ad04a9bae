/*
 * Registers AdminViewModel with Hilt's ViewModel map. KeyModule adds the class name string to the
 * key set, and BindsModule binds AdminViewModel as a ViewModel under the same string key. The two
 * strings must match exactly for the key and the map entry to line up.
 */
package com.zentalix.breederworks.launcher.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AdminViewModel_HiltModules {
  private AdminViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.zentalix.breederworks.launcher.viewmodel.AdminViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.zentalix.breederworks.launcher.viewmodel.AdminViewModel")
    public abstract ViewModel binds(AdminViewModel vm);
  }
}
