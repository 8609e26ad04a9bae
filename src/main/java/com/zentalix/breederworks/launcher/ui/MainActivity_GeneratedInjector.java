/*
 * A component implementing this interface injects dependencies into a given MainActivity.
 */
package com.zentalix.breederworks.launcher.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
