package com.zentalix.breederworks.launcher.data.model

import com.google.gson.annotations.SerializedName

/**
 * The API's common envelope; a refusal comes as success false with a message.
 */
data class ApiResponse<T>(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("data")
    val data: T?,

    @SerializedName("message")
    val message: String?
)
