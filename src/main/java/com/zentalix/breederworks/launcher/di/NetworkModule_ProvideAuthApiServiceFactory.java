/*
 * get() pulls Retrofit from the provider given to create() and passes it, through the static
 * provideAuthApiService, to NetworkModule. The result passes a null check, so a module that
 * returned null would fail here with an exception instead of handing out null.
 */
package com.zentalix.breederworks.launcher.di;

import com.zentalix.breederworks.launcher.data.api.AuthApiService;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AuthApiService from NetworkModule.provideAuthApiService. Nothing is built until get() is called.
 */
public final class NetworkModule_ProvideAuthApiServiceFactory implements Factory<AuthApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAuthApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApiService get() {
    // The factory does not cache anything, so any scoping comes from the provider Dagger wraps
    // around it.
    return provideAuthApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAuthApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAuthApiServiceFactory(retrofitProvider);
  }

  public static AuthApiService provideAuthApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthApiService(retrofit));
  }
}
