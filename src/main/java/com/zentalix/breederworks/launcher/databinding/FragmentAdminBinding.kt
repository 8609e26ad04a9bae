/*
 * The admin screen's root is a FrameLayout that holds a list under the platform list id and a
 * progress bar. inflate passes the fragment's container and attach flag straight to
 * LayoutInflater.
 */
package com.zentalix.breederworks.launcher.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.ProgressBar
import com.zentalix.breederworks.launcher.R

/**
 * View binding for fragment_admin, as the Android Gradle plugin would generate it.
 */
class FragmentAdminBinding private constructor(val root: FrameLayout) {
    val list: ListView = root.findViewById(android.R.id.list)
    val progressBar: ProgressBar = root.findViewById(R.id.progressBar)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAdminBinding =
            bind(inflater.inflate(R.layout.fragment_admin, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): FragmentAdminBinding = FragmentAdminBinding(view as FrameLayout)
    }
}
