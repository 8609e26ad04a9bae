/*
 * Gson maps a token refresh reply: a success flag, optional token data and an optional message.
 */
package com.zentalix.breederworks.launcher.data.model

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
    @SerializedName("success")
    val success: Boolean,
    
    @SerializedName("data")
    val data: RefreshTokenData?,
    
    @SerializedName("message")
    val message: String?
)
