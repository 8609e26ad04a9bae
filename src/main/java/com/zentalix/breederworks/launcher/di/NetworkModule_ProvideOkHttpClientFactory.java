/*
 * Supplies an OkHttpClient to Dagger. Each get() fetches a TokenManager and a Context from their
 * providers and passes both to NetworkModule.INSTANCE.provideOkHttpClient. The static
 * provideOkHttpClient also serves callers that already hold both objects, and it rejects a null
 * result from the module method.
 */
package com.zentalix.breederworks.launcher.di;

import android.content.Context;

import com.zentalix.breederworks.sharedauth.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      Provider<TokenManager> tokenManagerProvider, Provider<Context> contextProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here, so each call asks both providers again and calls the module method
    // again.
    return provideOkHttpClient(tokenManagerProvider.get(), contextProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<TokenManager> tokenManagerProvider, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(tokenManagerProvider, contextProvider);
  }

  public static OkHttpClient provideOkHttpClient(TokenManager tokenManager, Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(tokenManager, context));
  }
}
