/*
 * Dagger obtains this factory through create(), passing a Retrofit provider, and later calls
 * get(). get() pulls Retrofit from that provider and hands it to the module through the static
 * provideAdminApiService. checkNotNullFromProvides throws if the module returns null, so a null
 * service never reaches an injection site.
 */
package com.zentalix.breederworks.launcher.di;

import com.zentalix.breederworks.launcher.data.api.AdminApiService;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AdminApiService from NetworkModule.provideAdminApiService. Nothing is built until get() is called.
 */
public final class NetworkModule_ProvideAdminApiServiceFactory implements Factory<AdminApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAdminApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdminApiService get() {
    // This factory keeps no result. Each get() asks the provider again, and whether that yields a
    // shared Retrofit depends on the provider Dagger passed in.
    return provideAdminApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAdminApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAdminApiServiceFactory(retrofitProvider);
  }

  public static AdminApiService provideAdminApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAdminApiService(retrofit));
  }
}
