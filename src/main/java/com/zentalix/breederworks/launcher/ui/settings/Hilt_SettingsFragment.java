/*
 * When the fragment first attaches, it is cast to SettingsFragment and injected from the component
 * that FragmentComponentManager resolves; the flag stops any later attach from injecting again.
 * View models created with this fragment as owner go through Hilt's factory, which wraps the
 * default one.
 */
package com.zentalix.breederworks.launcher.ui.settings;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The base that Hilt's Gradle plugin would generate for SettingsFragment: it injects the fragment
 * from its activity's component when it is attached.
 */
public abstract class Hilt_SettingsFragment extends Fragment implements GeneratedComponentManagerHolder {
  private final FragmentComponentManager componentManager = new FragmentComponentManager(this);

  /**
   * The flag stays true for the life of this fragment object, including after detach.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    // The host must be attached before generatedComponent() can reach the activity's component, so
    // the super call comes first.
    super.onAttach(context);
    if (!injected) {
      injected = true;
      ((SettingsFragment_GeneratedInjector) generatedComponent()).injectSettingsFragment((SettingsFragment) this);
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one so that view models Hilt does not provide still get the
    // standard factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
