/*
 * On first attach, the component from FragmentComponentManager injects AdminFragment, and the
 * injected flag makes later attaches skip injection. getDefaultViewModelProviderFactory wraps the
 * plain factory in Hilt's, so view models owned by this fragment can receive injected
 * dependencies.
 */
package com.zentalix.breederworks.launcher.ui.admin;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The base that Hilt's Gradle plugin would generate for AdminFragment: it injects the fragment
 * from its activity's component when it is attached.
 */
public abstract class Hilt_AdminFragment extends Fragment implements GeneratedComponentManagerHolder {
  private final FragmentComponentManager componentManager = new FragmentComponentManager(this);

  /**
   * The flag is a field of the fragment, so it keeps its value across detach and reattach.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so the fragment has its host activity before the component is
    // looked up.
    super.onAttach(context);
    if (!injected) {
      injected = true;
      ((AdminFragment_GeneratedInjector) generatedComponent()).injectAdminFragment((AdminFragment) this);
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
    // The default factory is passed in as the fallback Hilt uses for view models it does not
    // provide itself.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
