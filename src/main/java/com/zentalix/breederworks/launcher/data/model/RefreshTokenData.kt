/*
 * The payload of a refresh; Gson leaves a field null when the key is absent.
 */
package com.zentalix.breederworks.launcher.data.model

import com.google.gson.annotations.SerializedName

data class RefreshTokenData(
    @SerializedName("access_token")
    val accessToken: String?,

    @SerializedName("expires_in")
    val expiresIn: Int?
)
