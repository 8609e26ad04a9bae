/*
 * Setting the base URL property before the activity is built sends the app's Retrofit calls to the
 * loopback server that SignInStandIn starts. The screen name depends only on loginContainer's
 * visibility, and the screenshot is the decor view drawn onto an ARGB_8888 bitmap. The finally
 * block stops the server even when launch or drawing throws.
 */
package com.zentalix.breederworks.launcher

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.zentalix.breederworks.launcher.di.NetworkModule
import com.zentalix.breederworks.launcher.ui.MainActivity
import com.zentalix.breederworks.standin.SignInStandIn
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start: Robolectric plays the device. It runs the sign-in stand-in on loopback, launches the
 * app from its manifest, says which screen shows and writes target/launcher-start.png.
 * Run it with: mvn -q test -Dtest=LauncherStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class LauncherStart {
    @Test
    fun start() {
        val standIn = SignInStandIn().start()
        // provideRetrofit reads this property once, when the singleton Retrofit is built, so it
        // must be set before anything injects a network service.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, standIn.baseUrl)
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Any visibility other than VISIBLE counts as the apps screen.
            val loginShown = activity.findViewById<View>(R.id.loginContainer).visibility == View.VISIBLE
            val screen = if (loginShown) "login" else "apps"
            println("BreederWorks Launcher started: the $screen screen is showing")

            val window = activity.window.decorView
            // setup() has already laid the view out, so its width and height are above zero;
            // createBitmap throws on a zero size.
            val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
            window.draw(Canvas(bitmap))
            File("target/launcher-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: target/launcher-start.png")
        } finally {
            standIn.stop()
        }
    }
}
