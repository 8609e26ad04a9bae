/*
 * Session reply: a success flag and session data, which is null if that key is missing.
 */
package com.zentalix.breederworks.launcher.data.model

import com.google.gson.annotations.SerializedName

data class SessionResponse(
    @SerializedName("success")
    val success: Boolean,
    
    @SerializedName("data")
    val data: SessionData?
)
