/*
 * A component implementing this interface injects dependencies into a given AdminFragment.
 */
package com.zentalix.breederworks.launcher.ui.admin;

public interface AdminFragment_GeneratedInjector {
  void injectAdminFragment(AdminFragment adminFragment);
}
