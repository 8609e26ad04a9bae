package com.zentalix.breederworks.launcher

import android.os.Looper
import android.view.View
import com.zentalix.breederworks.launcher.di.NetworkModule
import com.zentalix.breederworks.launcher.ui.MainActivity
import com.zentalix.breederworks.standin.SignInStandIn
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Runs the sign-in stand-in for one test, with the app's base URL pointed at it.
 */
class StandInRule : ExternalResource() {
    lateinit var standIn: SignInStandIn

    override fun before() {
        standIn = SignInStandIn().start()
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, standIn.baseUrl)
    }

    override fun after() {
        standIn.stop()
    }
}

/** Runs the main looper until condition holds; the app's network calls finish on other threads. */
fun waitUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Gives the app's pending calls to the stand-in time to finish, where nothing is to be seen. */
fun settle() {
    repeat(50) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

fun launchMainActivity(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** Signs in from the login form, as a user would. */
fun MainActivity.signIn(email: String, password: String) {
    findViewById<android.widget.EditText>(R.id.emailEditText).setText(email)
    findViewById<android.widget.EditText>(R.id.passwordEditText).setText(password)
    findViewById<View>(R.id.loginButton).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Opens the settings screen with its button and waits until it shows. */
fun MainActivity.openSettings() {
    findViewById<View>(R.id.settingsButton).performClick()
    waitUntil { findViewById<View>(R.id.themeSpinner) != null }
}

fun MainActivity.isShown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
