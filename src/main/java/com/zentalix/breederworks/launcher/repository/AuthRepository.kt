/*
 * Wraps credentials and tokens in request objects and forwards each one to AuthApiService,
 * returning the raw Retrofit Response. Nothing is cached or checked here, so callers read the HTTP
 * status and body themselves and keep the refresh token for later refresh and logout calls.
 */
package com.zentalix.breederworks.launcher.repository

import com.zentalix.breederworks.launcher.data.api.AuthApiService
import com.zentalix.breederworks.launcher.data.model.ApiResponse
import com.zentalix.breederworks.launcher.data.model.LoginRequest
import com.zentalix.breederworks.launcher.data.model.LoginResponse
import com.zentalix.breederworks.launcher.data.model.LogoutRequest
import com.zentalix.breederworks.launcher.data.model.RefreshTokenRequest
import com.zentalix.breederworks.launcher.data.model.RefreshTokenResponse

import javax.inject.Inject

import retrofit2.Response

class AuthRepository @Inject constructor(
    private val authApiService: AuthApiService
) {
    
    /**
     * deviceId defaults to null, so LoginRequest carries no device ID unless the caller passes
     * one.
     */
    suspend fun login(
        email: String,
        password: String,
        deviceId: String? = null
    ): Response<LoginResponse> {
        val request = LoginRequest(
            email = email,
            password = password,
            device_id = deviceId
        )
        return authApiService.login(request)
    }

    suspend fun refreshToken(
        refreshToken: String
    ): Response<RefreshTokenResponse> {
        val request = RefreshTokenRequest(refresh_token = refreshToken)
        return authApiService.refreshToken(request)
    }

    /**
     * Logout sends the refresh token, and its reply body has no typed data.
     */
    suspend fun logout(
        refreshToken: String
    ): Response<ApiResponse<Any>> {
        val request = LogoutRequest(refresh_token = refreshToken)
        return authApiService.logout(request)
    }
}
