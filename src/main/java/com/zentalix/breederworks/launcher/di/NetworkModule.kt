/*
 * Hilt installs these providers in the singleton component, so each application gets one
 * OkHttpClient, one Retrofit and one of each API service. They form a chain: the client, then a
 * Retrofit around it with Gson conversion, then the service interfaces created from that Retrofit.
 * Every call made through those services passes the interceptor.
 */
package com.zentalix.breederworks.launcher.di

import android.content.Context
import com.zentalix.breederworks.launcher.data.api.AdminApiService
import com.zentalix.breederworks.launcher.data.api.AuthApiService
import com.zentalix.breederworks.sharedauth.TokenManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * The system property that overrides DEFAULT_BASE_URL, e.g. to point the app at a local server.
     */
    const val BASE_URL_PROPERTY = "breederworks.api.url"

    /**
     * Retrofit rejects a base URL that does not end in a slash, so both this default and any
     * override must end with one.
     */
    private const val DEFAULT_BASE_URL = "http://localhost:8080/api/"

    /**
     * Every request carries the stored access token, when there is one, as a bearer token.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(tokenManager: TokenManager, @ApplicationContext context: Context): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val accessToken = tokenManager.getAccessToken()
                // The interceptor reads the token on each request, so a token saved after the
                // client is built is used on the next call. With no token stored, the request
                // passes through unchanged.
                val request = if (accessToken != null) {
                    // header() replaces any Authorization header the call already set, instead of
                    // adding a second one.
                    chain.request().newBuilder().header("Authorization", "Bearer $accessToken").build()
                } else {
                    chain.request()
                }
                chain.proceed(request)
            }
            .build()

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    @Provides
    @Singleton
    fun provideAuthApiService(retrofit: Retrofit): AuthApiService = retrofit.create(AuthApiService::class.java)

    @Provides
    @Singleton
    fun provideAdminApiService(retrofit: Retrofit): AdminApiService = retrofit.create(AdminApiService::class.java)
}
