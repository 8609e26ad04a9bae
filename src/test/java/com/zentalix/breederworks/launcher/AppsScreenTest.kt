/*
 * Checks the app list that MainActivity builds from stored permissions, and what a tap on an app
 * does. launchAs saves a session whose user data carries the given permissions and launches
 * without signing in, so the list comes only from those permissions. clickApp waits until a row is
 * bound before clicking it. Launches are observed through Robolectric's shadow activity, and the
 * shadow package manager decides whether an app counts as installed.
 */
package com.zentalix.breederworks.launcher

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.recyclerview.widget.RecyclerView
import com.zentalix.breederworks.launcher.data.model.UserData
import com.zentalix.breederworks.launcher.ui.AppsAdapter
import com.zentalix.breederworks.launcher.ui.MainActivity
import com.zentalix.breederworks.launcher.util.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppsScreenTest {
    @get:Rule
    val server = StandInRule()

    private fun launchAs(vararg permissions: String): MainActivity {
        val user = UserData(2, "Kim Kennel", "kennel@example.com", 10, "Maple Ridge Kennels", permissions.toList())
        SessionManager(RuntimeEnvironment.getApplication()).saveSession(2, 10, user)
        return launchMainActivity()
    }

    private fun MainActivity.apps() = findViewById<RecyclerView>(R.id.appsRecyclerView)

    private fun MainActivity.clickApp(position: Int) {
        // Rows are bound only after the adapter's list arrives and the RecyclerView lays out, so
        // the holder can be null at first.
        waitUntil { apps().findViewHolderForAdapterPosition(position) != null }
        apps().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun onlyTheAppsThatThePermissionsAllowAreShownInOrder() {
        // Unknown matches no app and is dropped. The expected order puts Kennel first although
        // Office is given first, so the order does not follow the permission list.
        val activity = launchAs("Office", "Kennel", "Unknown")
        waitUntil { (activity.apps().adapter as AppsAdapter).currentList.isNotEmpty() }
        val names = (activity.apps().adapter as AppsAdapter).currentList.map { it.name }
        assertEquals(listOf("BreederWorks Kennel", "BreederWorks Office"), names)
        assertFalse(activity.isShown(R.id.noAppsMessage))

        // Going to settings and back must bring the list back, not the no-apps message.
        activity.openSettings()
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        assertTrue(activity.isShown(R.id.appsRecyclerView))
        assertFalse(activity.isShown(R.id.noAppsMessage))
    }

    @Test
    fun noMatchingPermissionShowsTheNoPermissionsMessage() {
        val activity = launchAs("Unknown")
        // No waiting is needed: the message is already shown once launch setup returns.
        assertTrue(activity.isShown(R.id.noAppsMessage))
        assertFalse(activity.isShown(R.id.appsRecyclerView))
    }

    @Test
    fun anInstalledAppIsLaunched() {
        val kennel = ComponentName("com.zentalix.breederworks.kennel", "com.zentalix.breederworks.kennel.MainActivity")
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // Registering the activity with a MAIN/LAUNCHER filter makes the kennel package look
        // installed to the package manager.
        packageManager.addActivityIfNotPresent(kennel)
        packageManager.addIntentFilterForActivity(
            kennel, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        )
        val activity = launchAs("Kennel")
        activity.clickApp(0)

        assertEquals(kennel, shadowOf(activity).nextStartedActivity.component)
        assertEquals("Launching BWKennel...", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anAppThatIsNotInstalledOpensItsDownloadPage() {
        // The office package is not registered, so it counts as not installed and the tap opens a
        // view intent for its download link instead.
        val activity = launchAs("Office")
        activity.clickApp(0)

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://apps.example/downloads/android/breederworks-office.apk", intent.dataString)
    }
}
