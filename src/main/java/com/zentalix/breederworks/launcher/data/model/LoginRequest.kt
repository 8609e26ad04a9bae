package com.zentalix.breederworks.launcher.data.model

/**
 * Field names are the JSON keys the API expects.
 */
data class LoginRequest(
    val email: String,
    val password: String,
    val device_id: String?
)
