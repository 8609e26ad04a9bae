/*
 * One instance per application context reads and writes the session keys in the private
 * SharedPreferences file named PREFS_NAME, and TokenManager also writes tokens into that file.
 * saveSession writes every field in one apply, and logout clears the whole file. Integer ids come
 * back as null when absent, so a missing id is told apart from zero.
 */
package com.zentalix.breederworks.sharedauth

import android.content.Context

/**
 * The signed-in user's session, kept in the store that all BreederWorks apps share, so one sign-in
 * serves them all.
 */
class SharedSessionManager private constructor(private val context: Context) {

    /**
     * The getter runs on each access, but the platform caches preferences by name, so the file is
     * not reread each time.
     */
    private val prefs get() = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun saveSession(userId: Int, breederId: Int?, userName: String?, userEmail: String?, breederName: String?) {
        val editor = prefs.edit()
            .putBoolean(KEY_LOGGED_IN, true)
            .putInt(KEY_USER_ID, userId)
            .putString(KEY_USER_NAME, userName)
            .putString(KEY_USER_EMAIL, userEmail)
            .putString(KEY_BREEDER_NAME, breederName)
        // A null breederId removes the key, so getBreederId returns null rather than an id left
        // over from an earlier session.
        if (breederId != null) editor.putInt(KEY_BREEDER_ID, breederId) else editor.remove(KEY_BREEDER_ID)
        // apply writes to disk in the background, and reads made right after it already see the
        // new values.
        editor.apply()
    }

    fun getUserId(): Int? = getInt(KEY_USER_ID)

    fun getBreederId(): Int? = getInt(KEY_BREEDER_ID)

    fun isLoggedIn(): Boolean = prefs.getBoolean(KEY_LOGGED_IN, false)

    /**
     * Empties the whole shared store: session, permissions and synced tokens.
     */
    fun logout() {
        prefs.edit().clear().apply()
    }

    fun getUserName(): String? = prefs.getString(KEY_USER_NAME, null)

    fun getUserEmail(): String? = prefs.getString(KEY_USER_EMAIL, null)

    fun getBreederName(): String? = prefs.getString(KEY_BREEDER_NAME, null)

    /**
     * contains() tells unset apart from zero: with no user_id stored, getUserId returns null,
     * while a stored 0 returns 0.
     */
    private fun getInt(key: String): Int? = if (prefs.contains(key)) prefs.getInt(key, 0) else null

    companion object {
        const val PREFS_NAME = "breederworks_shared_auth"
        private const val KEY_LOGGED_IN = "is_logged_in"
        private const val KEY_USER_ID = "user_id"
        private const val KEY_BREEDER_ID = "breeder_id"
        private const val KEY_USER_NAME = "user_name"
        private const val KEY_USER_EMAIL = "user_email"
        private const val KEY_BREEDER_NAME = "breeder_name"

        /**
         * Read and replaced only inside the synchronized block in getInstance.
         */
        private var instance: SharedSessionManager? = null

        /**
         * One instance for each application context.
         */
        fun getInstance(context: Context): SharedSessionManager {
            // Using the application context means the instance holds no reference to an activity.
            val appContext = context.applicationContext
            return synchronized(this) {
                // If the instance belongs to another context, it is replaced; for the same
                // application context, the existing instance is returned.
                instance?.takeIf { it.context === appContext }
                    ?: SharedSessionManager(appContext).also { instance = it }
            }
        }
    }
}
