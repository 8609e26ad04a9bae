/*
 * The body for auth/refresh, which carries the refresh token under refresh_token.
 */
package com.zentalix.breederworks.launcher.data.model

data class RefreshTokenRequest(
    val refresh_token: String
)
