/*
 * Wraps the inflated activity_main root and looks up each view once, in the constructor, so
 * callers read fields instead of calling findViewById. inflate inflates the layout with no parent
 * and passes the root to bind, which casts it to FrameLayout and builds the binding.
 */
package com.zentalix.breederworks.launcher.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zentalix.breederworks.launcher.R

/**
 * View binding for activity_main, as the Android Gradle plugin would generate it: one field for
 * each view of the layout that has an id.
 */
class ActivityMainBinding private constructor(val root: FrameLayout) {
    /**
     * All lookups run during construction. Because the field types are non-null, a missing id
     * throws a NullPointerException, and a view of another class throws a ClassCastException, at
     * bind time rather than leaving a bad field.
     */
    val loginContainer: LinearLayout = root.findViewById(R.id.loginContainer)
    val loginTitle: TextView = root.findViewById(R.id.loginTitle)
    val loginSubtitle: TextView = root.findViewById(R.id.loginSubtitle)
    val emailInputLayout: FrameLayout = root.findViewById(R.id.emailInputLayout)
    val emailEditText: EditText = root.findViewById(R.id.emailEditText)
    val passwordInputLayout: FrameLayout = root.findViewById(R.id.passwordInputLayout)
    val passwordEditText: EditText = root.findViewById(R.id.passwordEditText)
    val loginButton: Button = root.findViewById(R.id.loginButton)
    val loginProgress: ProgressBar = root.findViewById(R.id.loginProgress)
    val appsContainer: LinearLayout = root.findViewById(R.id.appsContainer)
    val titleBar: LinearLayout = root.findViewById(R.id.titleBar)
    val appsTitle: TextView = root.findViewById(R.id.appsTitle)
    val adminButton: Button = root.findViewById(R.id.adminButton)
    val settingsButton: Button = root.findViewById(R.id.settingsButton)
    val appsRecyclerView: RecyclerView = root.findViewById(R.id.appsRecyclerView)
    val noAppsMessage: LinearLayout = root.findViewById(R.id.noAppsMessage)
    val fragmentContainer: FrameLayout = root.findViewById(R.id.fragmentContainer)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMainBinding =
            bind(inflater.inflate(R.layout.activity_main, null, false))

        @JvmStatic
        fun bind(view: View): ActivityMainBinding = ActivityMainBinding(view as FrameLayout)
    }
}
