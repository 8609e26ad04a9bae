/*
 * Dagger module that builds AuthRepository from an injected AuthApiService and scopes it as a
 * singleton, so all injection points share one instance.
 */
package com.zentalix.breederworks.launcher.di

import com.zentalix.breederworks.launcher.data.api.AuthApiService
import com.zentalix.breederworks.launcher.repository.AuthRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object RepositoryModule {
    
    @Provides
    @Singleton
    fun provideAuthRepository(
        authApiService: AuthApiService
    ): AuthRepository {
        return AuthRepository(authApiService)
    }
}
