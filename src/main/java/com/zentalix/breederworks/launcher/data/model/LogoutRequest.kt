/*
 * The body for auth/logout, sent under the JSON key refresh_token.
 */
package com.zentalix.breederworks.launcher.data.model

data class LogoutRequest(
    val refresh_token: String
)
