/*
 * Tests sign-in, logout and token refresh against SignInStandIn, both through MainActivity's login
 * form and through the repository that NetworkModule and RepositoryModule build as the app does.
 * Sign-in results are read back from SessionManager, TokenManager and the shared auth preferences,
 * and toasts are read with ShadowToast. Server calls finish off the main thread, so the tests poll
 * with waitUntil.
 */
package com.zentalix.breederworks.launcher

import androidx.lifecycle.ViewModelProvider
import org.robolectric.RuntimeEnvironment
import com.zentalix.breederworks.launcher.di.NetworkModule
import com.zentalix.breederworks.launcher.di.RepositoryModule
import com.zentalix.breederworks.launcher.util.SessionManager
import com.zentalix.breederworks.launcher.viewmodel.LauncherViewModel
import com.zentalix.breederworks.sharedauth.TokenManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val server = StandInRule()

    private val app get() = RuntimeEnvironment.getApplication()

    /** The repository as the program's modules build it. */
    private fun authRepository() = RepositoryModule.provideAuthRepository(
        NetworkModule.provideAuthApiService(
            NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(TokenManager(app), app))
        )
    )

    @Test
    fun startShowsLoginWithoutSessionAndAppsWithOne() {
        // Which container shows is decided at launch from the stored session; saving one and
        // launching a second activity switches it.
        val first = launchMainActivity()
        assertTrue(first.isShown(R.id.loginContainer))
        assertFalse(first.isShown(R.id.appsContainer))

        SessionManager(app).saveSession(2, 10, null)
        val second = launchMainActivity()
        assertTrue(second.isShown(R.id.appsContainer))
        assertFalse(second.isShown(R.id.loginContainer))
    }

    @Test
    fun knownUserSignsInFromTheForm() {
        val activity = launchMainActivity()
        activity.signIn("kennel@example.com", "kennel-pass")
        waitUntil { activity.isShown(R.id.appsContainer) }

        val session = SessionManager(app)
        // These values come from the user_data block that SignInStandIn's login returns for this
        // user.
        assertEquals(2, session.getUserId())
        assertEquals("Maple Ridge Kennels", session.getBreederName())
        assertEquals(listOf("Kennel", "Office"), session.getUserPermissions())
        assertNotNull(TokenManager(app).getRefreshToken())
        // The refresh token is read through TokenManager, while the access token is checked
        // directly in the shared preferences file under access_token.
        assertNotNull(app.getSharedPreferences("breederworks_shared_auth", 0).getString("access_token", null))
    }

    @Test
    fun emptyPasswordIsRefusedWithoutACall() {
        val activity = launchMainActivity()
        activity.signIn("kennel@example.com", "")
        assertEquals("Please enter email and password", ShadowToast.getTextOfLatestToast())
        // The test takes a null loginState to mean no login was attempted, so no request went out.
        assertNull(ViewModelProvider(activity)[LauncherViewModel::class.java].loginState.value)
    }

    @Test
    fun wrongPasswordShowsTheServerMessage() {
        val activity = launchMainActivity()
        activity.signIn("kennel@example.com", "wrong")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // SignInStandIn refuses a wrong password with HTTP 200 and success false. The app must
        // show that message and stay on the login form.
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isShown(R.id.loginContainer))
    }

    @Test
    fun noServerShowsTheError() {
        val activity = launchMainActivity()
        // Stopping the server after launch closes its port, so the sign-in request fails to
        // connect; only part of the error text is checked.
        server.standIn.stop()
        activity.signIn("kennel@example.com", "kennel-pass")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Failed to connect"))
    }

    @Test
    fun logoutClearsTheSessionAndTheServerForgetsTheRefreshToken() {
        val activity = launchMainActivity()
        activity.signIn("kennel@example.com", "kennel-pass")
        waitUntil { activity.isShown(R.id.appsContainer) }
        // Read before logout, which is expected to clear it.
        val refreshToken = TokenManager(app).getRefreshToken()!!

        ViewModelProvider(activity)[LauncherViewModel::class.java].logout()
        // Logout finishes off the main thread, so the test waits for the session to end.
        waitUntil { !SessionManager(app).isLoggedIn() }

        assertNull(TokenManager(app).getRefreshToken())
        assertNull(SessionManager(app).getUserPermissions())
        // SignInStandIn's logout route removed this refresh token, so refreshing with it is
        // refused. body() is non-null because the server always answers 200 with an envelope.
        assertFalse(runBlocking { authRepository().refreshToken(refreshToken) }.body()!!.success)
    }

    @Test
    fun refreshTokenGivesANewAccessTokenOnlyForAKnownToken() = runBlocking {
        val repository = authRepository()
        val login = repository.login("kennel@example.com", "kennel-pass").body()!!.data!!

        val refreshed = repository.refreshToken(login.refreshToken!!).body()!!
        assertTrue(refreshed.success)
        // Each token is a fresh random UUID, so the refreshed access token differs from the one
        // issued at login.
        assertNotEquals(login.accessToken, refreshed.data!!.accessToken)

        // A token SignInStandIn never issued is not in its refresh map and gets this refusal.
        val unknown = repository.refreshToken("not-a-token").body()!!
        assertFalse(unknown.success)
        assertEquals("Invalid refresh token", unknown.message)
    }
}
