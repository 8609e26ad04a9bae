/*
 * Covers the settings screen shown inside MainActivity: swapping places with the apps list and
 * back, storing a chosen theme, and the developer-mode switch. No server rule is used here. The
 * @Before step saves a session with null user data, so every launch opens on the apps screen with
 * no permissions.
 */
package com.zentalix.breederworks.launcher

import android.util.TypedValue
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import com.zentalix.breederworks.launcher.ui.MainActivity
import com.zentalix.breederworks.launcher.util.SessionManager
import com.zentalix.breederworks.sharedauth.SharedPreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signedIn() {
        SessionManager(app).saveSession(2, 10, null)
    }

    @Test
    fun settingsOpensInPlaceOfTheAppsAndBackReturns() {
        val activity = launchMainActivity()
        activity.openSettings()
        assertEquals("Settings", activity.findViewById<TextView>(R.id.appsTitle).text)
        assertFalse(activity.isShown(R.id.appsRecyclerView))
        assertFalse(activity.isShown(R.id.settingsButton))
        assertFalse(activity.isShown(R.id.adminButton))

        @Suppress("DEPRECATION")
        activity.onBackPressed()
        assertEquals("BreederWorks Apps", activity.findViewById<TextView>(R.id.appsTitle).text)
        // This session allows no app, so the no-apps message comes back and the list stays hidden.
        assertTrue(activity.isShown(R.id.noAppsMessage))
        assertFalse(activity.isShown(R.id.appsRecyclerView))
        assertTrue(activity.isShown(R.id.settingsButton))
        // The container that held settings is hidden again after going back.
        assertFalse(activity.isShown(R.id.fragmentContainer))
    }

    @Test
    fun aNewThemeIsStoredAndTheRecreatedActivityRunsInIt() {
        // Built through the controller rather than launchMainActivity so that the same activity
        // can be recreated below.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().openSettings()
        val spinner = controller.get().findViewById<Spinner>(R.id.themeSpinner)
        // The spinner must list the theme names in the order getAvailableThemes returns them.
        assertEquals(
            SharedPreferencesManager.getAvailableThemes().map { it.name },
            (0 until spinner.count).map { spinner.getItemAtPosition(it) }
        )

        // Position 1 is expected to store the theme id blue. The store happens in the selection
        // callback on the main looper, hence the wait.
        spinner.setSelection(1)
        waitUntil { SharedPreferencesManager.getTheme(app) == "blue" }
        // Recreating applies the stored theme when the new instance is created, and the check
        // reads colorPrimary from that instance's theme.
        controller.recreate()

        val primary = TypedValue()
        controller.get().theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true)
        assertEquals(0xFF1E63C9.toInt(), primary.data) // blue_primary
    }

    @Test
    fun developerModeIsStoredAndToasted() {
        val activity = launchMainActivity()
        activity.openSettings()
        // Each test starts with developer mode off, so one click turns it on.
        activity.findViewById<Switch>(R.id.developerModeSwitch).performClick()

        assertTrue(SharedPreferencesManager.isDeveloperModeEnabled(app))
        assertEquals("Developer mode enabled", ShadowToast.getTextOfLatestToast())
    }
}
