/*
 * A component implementing this interface injects dependencies into a given SettingsFragment.
 */
package com.zentalix.breederworks.launcher.ui.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
