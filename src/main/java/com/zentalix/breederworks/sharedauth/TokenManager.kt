package com.zentalix.breederworks.sharedauth

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps this app's access and refresh tokens, and copies them into the shared store that the other
 * BreederWorks apps read.
 */
@Singleton
class TokenManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val prefs get() = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * expiresIn is in seconds; the moment the access token expires is stored.
     */
    fun saveTokens(accessToken: String, refreshToken: String, expiresIn: Int) {
        prefs.edit()
            .putString(KEY_ACCESS_TOKEN, accessToken)
            .putString(KEY_REFRESH_TOKEN, refreshToken)
            .putLong(KEY_EXPIRES_AT, System.currentTimeMillis() + expiresIn * 1000L)
            .apply()
    }

    fun getAccessToken(): String? = prefs.getString(KEY_ACCESS_TOKEN, null)

    fun getRefreshToken(): String? = prefs.getString(KEY_REFRESH_TOKEN, null)

    fun syncTokensToShared(context: Context) {
        val tokens = prefs
        sharedStore(context).edit()
            .putString(KEY_ACCESS_TOKEN, tokens.getString(KEY_ACCESS_TOKEN, null))
            .putString(KEY_REFRESH_TOKEN, tokens.getString(KEY_REFRESH_TOKEN, null))
            .putLong(KEY_EXPIRES_AT, tokens.getLong(KEY_EXPIRES_AT, 0L))
            .apply()
    }

    /**
     * Clears the tokens here and in the shared store.
     */
    fun clearTokens() {
        prefs.edit().clear().apply()
        sharedStore(context).edit()
            .remove(KEY_ACCESS_TOKEN)
            .remove(KEY_REFRESH_TOKEN)
            .remove(KEY_EXPIRES_AT)
            .apply()
    }

    /** The store that all BreederWorks apps share, which SharedSessionManager keeps. */
    private fun sharedStore(context: Context) =
        context.getSharedPreferences(SharedSessionManager.PREFS_NAME, Context.MODE_PRIVATE)

    private companion object {
        const val PREFS_NAME = "breederworks_tokens"
        const val KEY_ACCESS_TOKEN = "access_token"
        const val KEY_REFRESH_TOKEN = "refresh_token"
        const val KEY_EXPIRES_AT = "token_expires_at"
    }
}
