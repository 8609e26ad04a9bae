/*
 * Each call opens a private SharedPreferences file, and this object caches no values of its own.
 * Writes use apply, so they take effect in memory at once and reach disk in the background. The
 * theme is stored by id and falls back to the default entry; the themes list maps each id to a
 * display name and a style resource.
 */
package com.zentalix.breederworks.sharedauth

import android.content.Context
import com.zentalix.breederworks.launcher.R

/**
 * The user's display settings: the theme and developer mode.
 */
object SharedPreferencesManager {

    data class ThemeInfo(val id: String, val name: String, val styleRes: Int)

    private const val PREFS_NAME = "breederworks_shared_settings"
    private const val KEY_THEME = "theme"
    private const val KEY_DEVELOPER_MODE = "developer_mode"
    private const val DEFAULT_THEME = "default"

    /**
     * getAvailableThemes returns the themes in this order. setTheme does not check an id against
     * this list, and ThemeManager leaves the activity's theme unchanged when the stored id is not
     * listed.
     */
    private val themes = listOf(
        ThemeInfo(DEFAULT_THEME, "BreederWorks", R.style.Theme_BreederWorksLauncher),
        ThemeInfo("blue", "Blue", R.style.Theme_BreederWorksLauncherBlue),
        ThemeInfo("dark", "Dark", R.style.Theme_BreederWorksLauncherDark),
        ThemeInfo("green", "Green", R.style.Theme_BreederWorksLauncherGreen),
        ThemeInfo("violet", "Violet", R.style.Theme_BreederWorksLauncherViolet),
    )

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getAvailableThemes(): List<ThemeInfo> = themes

    /**
     * Until setTheme is called, this returns the default theme's id.
     */
    fun getTheme(context: Context): String = prefs(context).getString(KEY_THEME, null) ?: DEFAULT_THEME

    fun setTheme(context: Context, themeId: String) {
        prefs(context).edit().putString(KEY_THEME, themeId).apply()
    }

    /**
     * This returns false until setDeveloperMode is first called.
     */
    fun isDeveloperModeEnabled(context: Context): Boolean = prefs(context).getBoolean(KEY_DEVELOPER_MODE, false)

    fun setDeveloperMode(context: Context, enabled: Boolean) {
        prefs(context).edit().putBoolean(KEY_DEVELOPER_MODE, enabled).apply()
    }
}
