/*
 * Builds an AuthRepository by calling its constructor directly with an AuthApiService. The service
 * comes either from the stored provider through get() or from the caller through newInstance.
 */
package com.zentalix.breederworks.launcher.repository;

import com.zentalix.breederworks.launcher.data.api.AuthApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<AuthApiService> authApiServiceProvider;

  public AuthRepository_Factory(Provider<AuthApiService> authApiServiceProvider) {
    this.authApiServiceProvider = authApiServiceProvider;
  }

  @Override
  public AuthRepository get() {
    return newInstance(authApiServiceProvider.get());
  }

  public static AuthRepository_Factory create(Provider<AuthApiService> authApiServiceProvider) {
    return new AuthRepository_Factory(authApiServiceProvider);
  }

  /**
   * No null check wraps the result, since a constructor call cannot return null.
   */
  public static AuthRepository newInstance(AuthApiService authApiService) {
    return new AuthRepository(authApiService);
  }
}
