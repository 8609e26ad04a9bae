/*
 * Registers LauncherViewModel with Hilt's ViewModel map. KeyModule adds the class name string to
 * the key set, and BindsModule binds LauncherViewModel as a ViewModel under the same string key.
 * The two strings must stay identical, or the key set and the map would no longer agree.
 */
package com.zentalix.breederworks.launcher.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LauncherViewModel_HiltModules {
  private LauncherViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.zentalix.breederworks.launcher.viewmodel.LauncherViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.zentalix.breederworks.launcher.viewmodel.LauncherViewModel")
    public abstract ViewModel binds(LauncherViewModel vm);
  }
}
