/*
 * Drives MainActivity under Robolectric against SignInStandIn to check who gets the admin button
 * and the admin data. The StandInRule field starts the server before each test and points the
 * app's base URL at it. Each test then either signs in through the form or saves a session with
 * SessionManager before launching. It then polls the main looper with waitUntil until the network
 * replies have reached the UI.
 */
package com.zentalix.breederworks.launcher

import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.zentalix.breederworks.launcher.data.model.UserData
import com.zentalix.breederworks.launcher.util.SessionManager
import com.zentalix.breederworks.launcher.viewmodel.AdminViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdminTest {
    @get:Rule
    val server = StandInRule()

    @Test
    fun anAdminWhoSignsInSeesTheAdminButtonAndTheSettings() {
        val activity = launchMainActivity()
        activity.signIn("admin@example.com", "admin-pass")
        waitUntil { activity.isShown(R.id.adminButton) }

        activity.findViewById<TextView>(R.id.adminButton).performClick()
        // The safe calls allow for the list not existing yet while the admin screen loads; three
        // rows match the three settings asserted below.
        waitUntil { activity.findViewById<ListView>(android.R.id.list)?.adapter?.count == 3 }
        val list = activity.findViewById<ListView>(android.R.id.list)
        val rows = (0 until list.count).map { list.getItemAtPosition(it) }
        assertEquals(
            listOf("maintenance_mode: off", "min_launcher_version: 1.0", "support_email: support@example.com"),
            rows
        )
        assertFalse(activity.isShown(R.id.progressBar))
    }

    @Test
    fun aNonAdminGetsNoButtonAndNoAdminData() {
        val activity = launchMainActivity()
        activity.signIn("kennel@example.com", "kennel-pass")
        waitUntil { activity.isShown(R.id.appsContainer) }
        // The absence of a view can't be awaited, so settle gives the admin check time to finish
        // before the button is checked.
        settle()
        assertFalse(activity.isShown(R.id.adminButton))

        // The view model is asked directly because this user has no button; SignInStandIn refuses
        // admin/data for a non-admin with the message asserted below.
        val adminViewModel = ViewModelProvider(activity)[AdminViewModel::class.java]

        adminViewModel.loadAdminData()
        waitUntil { adminViewModel.error.value != null }
        assertEquals("Admin access required", adminViewModel.error.value)
    }

    @Test
    fun whenTheServerCheckFailsTheStoredPermissionsDecide() {
        // A stored session whose token the server does not know: its admin check is refused.
        val user = UserData(4, "Ann", "ann@example.com", 10, null, listOf("Kennel", "Admin"))
        // No sign-in happens, so no access token is stored. The button can only come from the
        // stored permissions, which include Admin. If it never shows, waitUntil fails after ten
        // seconds.
        SessionManager(RuntimeEnvironment.getApplication()).saveSession(4, 10, user)
        val activity = launchMainActivity()
        waitUntil { activity.isShown(R.id.adminButton) }
    }

    @Test
    fun aStoredSuperadminPermissionAlsoCountsAsAdmin() {
        // Same path as above, with SuperAdmin as the only permission.
        val user = UserData(5, "Sam", "sam@example.com", 10, null, listOf("SuperAdmin"))
        SessionManager(RuntimeEnvironment.getApplication()).saveSession(5, 10, user)
        val activity = launchMainActivity()
        waitUntil { activity.isShown(R.id.adminButton) }
    }
}
