/*
 * Creates AdminViewModel instances from an AdminApiService and a SessionManager. get() reads both
 * providers and passes them, in constructor order, to newInstance, which callers holding both
 * objects can also use directly.
 */
package com.zentalix.breederworks.launcher.viewmodel;

import com.zentalix.breederworks.launcher.data.api.AdminApiService;
import com.zentalix.breederworks.launcher.util.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminViewModel_Factory implements Factory<AdminViewModel> {
  private final Provider<AdminApiService> adminApiServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public AdminViewModel_Factory(Provider<AdminApiService> adminApiServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.adminApiServiceProvider = adminApiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AdminViewModel get() {
    // Both providers are queried on every call, so each get() yields a new AdminViewModel and
    // nothing is reused between calls.
    return newInstance(adminApiServiceProvider.get(), sessionManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is fetched from them until get() is called.
   */
  public static AdminViewModel_Factory create(Provider<AdminApiService> adminApiServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new AdminViewModel_Factory(adminApiServiceProvider, sessionManagerProvider);
  }

  public static AdminViewModel newInstance(AdminApiService adminApiService,
      SessionManager sessionManager) {
    return new AdminViewModel(adminApiService, sessionManager);
  }
}
