package com.zentalix.breederworks.sharedauth

import android.app.Activity

object ThemeManager {

    /**
     * Sets the stored theme's style on the activity; call it before any view is inflated.
     */
    fun applyTheme(activity: Activity) {
        val themeId = SharedPreferencesManager.getTheme(activity)
        val theme = SharedPreferencesManager.getAvailableThemes().firstOrNull { it.id == themeId } ?: return
        activity.setTheme(theme.styleRes)
    }
}
