package com.zentalix.breederworks.launcher.data.api

import com.zentalix.breederworks.launcher.data.model.ApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Both calls act for the user of the bearer token that the OkHttp client adds.
 */
interface AdminApiService {

    /** data is {"is_admin": true|false}. */
    @GET("admin/check")
    suspend fun checkAdmin(): Response<ApiResponse<Any>>

    /** request names the table; data holds its rows. */
    @POST("admin/data")
    suspend fun fetchAdminData(@Body request: Map<String, String>): Response<ApiResponse<Any>>
}
