package com.zentalix.breederworks.launcher.data.model

import com.google.gson.annotations.SerializedName

/**
 * data is null when success is false; message then says why.
 */
data class LoginResponse(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("data")
    val data: LoginData?,

    @SerializedName("message")
    val message: String?
)

/**
 * Keys are snake_case, as in SessionData; userData keeps UserData's camelCase keys.
 */
data class LoginData(
    @SerializedName("user_id")
    val userId: Int,

    @SerializedName("breeder_id")
    val breederId: Int?,

    @SerializedName("user_data")
    val userData: UserData?,

    @SerializedName("access_token")
    val accessToken: String?,

    @SerializedName("refresh_token")
    val refreshToken: String?,

    @SerializedName("expires_in")
    val expiresIn: Int?
)
