/*
 * Injected singleton that passes session identity fields through to SharedSessionManager and also
 * stores the user's permission list as JSON in the "breederworks_shared_auth" preferences file.
 * saveSession writes the identity fields first and then the permissions, and the getters read them
 * back. getUserPermissions decodes the stored JSON into the List<String> form that
 * AppLauncher.getAvailableApps filters on.
 */
package com.zentalix.breederworks.launcher.util

import android.content.Context
import com.zentalix.breederworks.launcher.data.model.UserData
import com.zentalix.breederworks.sharedauth.SharedSessionManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SessionManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Fetched once per singleton using the application context, so every call shares the same
     * instance.
     */
    private val sharedSessionManager = SharedSessionManager.getInstance(context)

    fun saveSession(userId: Int, breederId: Int?, userData: UserData?) {
        // When userData is null, the name, email and breeder name are passed as null while userId
        // and breederId are still saved.
        sharedSessionManager.saveSession(
            userId = userId,
            breederId = breederId,
            userName = userData?.name,
            userEmail = userData?.email,
            breederName = userData?.breederName
        )

        // Also save permissions to shared preferences
        userData?.permissions?.let { permissions ->
            val sharedPrefs = context.getSharedPreferences(
                "breederworks_shared_auth",
                Context.MODE_PRIVATE
            )
            val gson = Gson()
            val permissionsJson = gson.toJson(permissions)
            // apply() writes asynchronously. When permissions is null this block is skipped and
            // any previously stored list stays in place.
            sharedPrefs.edit().putString("user_permissions", permissionsJson).apply()
        }
    }

    fun getUserId(): Int? = sharedSessionManager.getUserId()

    fun getBreederId(): Int? = sharedSessionManager.getBreederId()

    fun isLoggedIn(): Boolean = sharedSessionManager.isLoggedIn()

    fun logout() {
        // Only the shared manager is told to log out. This method does not itself remove the
        // user_permissions key.
        sharedSessionManager.logout()
    }

    fun getUserName(): String? = sharedSessionManager.getUserName()

    fun getUserEmail(): String? = sharedSessionManager.getUserEmail()

    fun getBreederName(): String? = sharedSessionManager.getBreederName()

    fun getUserPermissions(): List<String>? {
        val sharedPrefs = context.getSharedPreferences(
            "breederworks_shared_auth",
            Context.MODE_PRIVATE
        )
        // Null here means permissions were never saved under this key.
        val permissionsJson = sharedPrefs.getString("user_permissions", null)

        return if (permissionsJson != null) {
            try {
                val gson = Gson()
                // The TypeToken keeps the generic element type, which Gson needs to decode the
                // JSON into a list of strings.
                val type = object : TypeToken<ArrayList<String>>() {}.type
                // toList() hands callers a read-only list. JSON whose value is null decodes to
                // null, which is returned as is.
                gson.fromJson<ArrayList<String>>(permissionsJson, type)?.toList()
            } catch (e: Exception) {
                // Malformed JSON gives the same null result as a list that was never saved.
                null
            }
        } else {
            null
        }
    }
}
