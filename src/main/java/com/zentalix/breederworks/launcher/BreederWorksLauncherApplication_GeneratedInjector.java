/*
 * Declares the single member-injection entry point for the application object.
 */
package com.zentalix.breederworks.launcher;

@SuppressWarnings("ALL")
public interface BreederWorksLauncherApplication_GeneratedInjector {
  void injectBreederWorksLauncherApplication(BreederWorksLauncherApplication breederWorksLauncherApplication);
}
