/*
 * The settings screen's root is a LinearLayout that holds the theme spinner and the developer-mode
 * switch, and each is looked up once, when bind runs.
 */
package com.zentalix.breederworks.launcher.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Switch
import com.zentalix.breederworks.launcher.R

/**
 * View binding for fragment_settings, as the Android Gradle plugin would generate it.
 */
class FragmentSettingsBinding private constructor(val root: LinearLayout) {
    val themeSpinner: Spinner = root.findViewById(R.id.themeSpinner)
    /**
     * The field type is the platform Switch, so the layout must declare that class, or this
     * assignment throws a ClassCastException.
     */
    val developerModeSwitch: Switch = root.findViewById(R.id.developerModeSwitch)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSettingsBinding =
            bind(inflater.inflate(R.layout.fragment_settings, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): FragmentSettingsBinding = FragmentSettingsBinding(view as LinearLayout)
    }
}
