/*
 * Supplies an AuthRepository to Dagger. get() pulls an AuthApiService from its provider and hands
 * it to RepositoryModule.INSTANCE.provideAuthRepository, whose result must be non-null or
 * checkNotNullFromProvides throws.
 */
package com.zentalix.breederworks.launcher.di;

import com.zentalix.breederworks.launcher.data.api.AuthApiService;
import com.zentalix.breederworks.launcher.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final Provider<AuthApiService> authApiServiceProvider;

  public RepositoryModule_ProvideAuthRepositoryFactory(
      Provider<AuthApiService> authApiServiceProvider) {
    this.authApiServiceProvider = authApiServiceProvider;
  }

  @Override
  public AuthRepository get() {
    // The provider is read on every call, so each get() returns whatever the module method returns
    // for that service, with no caching in this class.
    return provideAuthRepository(authApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideAuthRepositoryFactory create(
      Provider<AuthApiService> authApiServiceProvider) {
    return new RepositoryModule_ProvideAuthRepositoryFactory(authApiServiceProvider);
  }

  public static AuthRepository provideAuthRepository(AuthApiService authApiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAuthRepository(authApiService));
  }
}
