/*
 * Creates LauncherViewModel instances from an Application, an AuthRepository, a SessionManager and
 * a TokenManager. The factory keeps one provider per dependency. get() reads all four and passes
 * them to newInstance, which calls the constructor with the arguments in that same order. The
 * static newInstance also serves callers that already hold the four objects.
 */
package com.zentalix.breederworks.launcher.viewmodel;

import android.app.Application;

import com.zentalix.breederworks.launcher.repository.AuthRepository;
import com.zentalix.breederworks.launcher.util.SessionManager;
import com.zentalix.breederworks.sharedauth.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LauncherViewModel_Factory implements Factory<LauncherViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public LauncherViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public LauncherViewModel get() {
    // Each call reads every provider afresh and builds a new LauncherViewModel, so results share
    // only what the providers themselves return.
    return newInstance(applicationProvider.get(), authRepositoryProvider.get(), sessionManagerProvider.get(), tokenManagerProvider.get());
  }

  /**
   * Only stores the four providers; none is queried until get() runs.
   */
  public static LauncherViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new LauncherViewModel_Factory(applicationProvider, authRepositoryProvider, sessionManagerProvider, tokenManagerProvider);
  }

  public static LauncherViewModel newInstance(Application application,
      AuthRepository authRepository, SessionManager sessionManager, TokenManager tokenManager) {
    return new LauncherViewModel(application, authRepository, sessionManager, tokenManager);
  }
}
