/*
 * Retrofit endpoints for sign-in, token refresh and sign-out, resolved against the base URL that
 * NetworkModule sets. Each suspends and returns the raw Response, so callers must check the HTTP
 * status before they read the body.
 */
package com.zentalix.breederworks.launcher.data.api

import com.zentalix.breederworks.launcher.data.model.ApiResponse
import com.zentalix.breederworks.launcher.data.model.LoginRequest
import com.zentalix.breederworks.launcher.data.model.LoginResponse
import com.zentalix.breederworks.launcher.data.model.LogoutRequest
import com.zentalix.breederworks.launcher.data.model.RefreshTokenRequest
import com.zentalix.breederworks.launcher.data.model.RefreshTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApiService {

    /**
     * If a token is already stored, the OkHttp client adds it to this call as well.
     */
    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): Response<LoginResponse>

    @POST("auth/refresh")
    suspend fun refreshToken(@Body request: RefreshTokenRequest): Response<RefreshTokenResponse>

    @POST("auth/logout")
    suspend fun logout(@Body request: LogoutRequest): Response<ApiResponse<Any>>
}
