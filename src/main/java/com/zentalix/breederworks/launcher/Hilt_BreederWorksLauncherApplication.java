/*
 * ApplicationComponentManager builds the singleton component from the lambda, with this
 * application as its context, and generatedComponent() returns it. onCreate casts that component
 * to the BreederWorksLauncherApplication injector and injects the subclass before
 * Application.onCreate runs.
 */
package com.zentalix.breederworks.launcher;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The base that Hilt's Gradle plugin would generate for BreederWorksLauncherApplication: it builds
 * the singleton component on first use and injects the application in onCreate.
 */
public abstract class Hilt_BreederWorksLauncherApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Once set, it stops a repeated onCreate call from injecting a second time.
   */
  private boolean injected = false;

  /**
   * The lambda runs on the first generatedComponent() call, not at construction, because the
   * application context is not usable yet while this field is initialised.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerBreederWorksLauncherApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_BreederWorksLauncherApplication.this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      ((BreederWorksLauncherApplication_GeneratedInjector) generatedComponent())
          .injectBreederWorksLauncherApplication((BreederWorksLauncherApplication) this);
    }
    super.onCreate();
  }
}
