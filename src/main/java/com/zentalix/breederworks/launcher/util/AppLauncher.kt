/*
 * Lists the BreederWorks apps a user is allowed to open, marks which of them are installed,
 * launches them, and builds a browser intent to download a missing APK. getAvailableApps filters
 * the fixed BREEDERWORKS_APPS list against the caller's permission strings and returns copies with
 * isInstalled filled in. launchApp and getInstallIntent then act on a single package name.
 * PACKAGE_TO_APK and BREEDERWORKS_APPS are keyed by the same package names.
 */
package com.zentalix.breederworks.launcher.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.zentalix.breederworks.launcher.data.model.AppInfo

object AppLauncher {

    /**
     * Base URL the APK files are downloaded from.
     */
    private const val DOWNLOAD_BASE_URL = "https://apps.example/downloads/android/"

    /** Maps Android package name → canonical APK filename on the download server */
    private val PACKAGE_TO_APK = mapOf(
        "com.zentalix.breederworks.kennel"      to "breederworks-kennel.apk",
        "com.zentalix.breederworks.store"       to "breederworks-store.apk",
        "com.zentalix.breederworks.office"      to "breederworks-office.apk",
        "com.zentalix.breederworks.operations"  to "breederworks-operations.apk",
        "com.zentalix.breederworks.association" to "breederworks-association.apk",
        "com.zentalix.breederworks.media"       to "breederworks-media.apk",
    )

    /** All BreederWorks apps with the permission each one requires */
    private val BREEDERWORKS_APPS = listOf(
        AppInfo("com.zentalix.breederworks.kennel", "BreederWorks Kennel", "BWKennel", "Kennel"),
        AppInfo("com.zentalix.breederworks.store", "BreederWorks Store", "BWStore", "Store"),
        AppInfo("com.zentalix.breederworks.office", "BreederWorks Office", "BWOffice", "Office"),
        AppInfo("com.zentalix.breederworks.operations", "BreederWorks Operations", "BWOperations", "Operations"),
        AppInfo("com.zentalix.breederworks.association", "BreederWorks Association", "BWAssociation", "Association"),
        AppInfo("com.zentalix.breederworks.media", "BreederWorks Media", "BWMedia", "Media"),
    )

    /**
     * Get list of available BreederWorks apps based on user permissions
     */
    fun getAvailableApps(context: Context, userPermissions: List<String>): List<AppInfo> {
        val pm = context.packageManager

        // The result keeps the order of BREEDERWORKS_APPS, not the order of userPermissions, and
        // permissions must match exactly. For example, ["Media", "Kennel"] gives the kennel entry
        // first and then the media entry. An empty permission list gives an empty result.
        return BREEDERWORKS_APPS
            .filter { app ->
                userPermissions.contains(app.permission)
            }
            .map { app ->
                val isInstalled = try {
                    // A null launch intent counts as not installed, which also covers an installed
                    // package that has no launcher activity.
                    val intent = pm.getLaunchIntentForPackage(app.packageName)
                    intent != null
                } catch (e: Exception) {
                    // This runs only when the launch-intent lookup throws. Only
                    // NameNotFoundException is turned into false, so any other exception from
                    // getPackageInfo propagates out of getAvailableApps.
                    try {
                        pm.getPackageInfo(app.packageName, PackageManager.MATCH_DEFAULT_ONLY)
                        true
                    } catch (e: PackageManager.NameNotFoundException) {
                        false
                    }
                }

                // Each call returns fresh copies, so the shared BREEDERWORKS_APPS entries keep
                // their original isInstalled value.
                app.copy(isInstalled = isInstalled)
            }
    }

    /**
     * Launch an app by package name
     */
    fun launchApp(context: Context, packageName: String): Boolean {
        // Returns true only once startActivity has been called. A missing launch intent and any
        // exception both give false.
        return try {
            val intent = context.packageManager.getLaunchIntentForPackage(packageName)
            if (intent != null) {
                context.startActivity(intent)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns an intent to open the APK download page in the user's browser.
     */
    fun getInstallIntent(packageName: String): Intent {
        // Unlisted packages get a name derived from the package itself, so "com.acme.tool" becomes
        // "com-acme-tool.apk".
        val apkFileName = PACKAGE_TO_APK[packageName] ?: "${packageName.replace(".", "-")}.apk"
        val downloadUrl = "$DOWNLOAD_BASE_URL$apkFileName"
        return Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(downloadUrl)
            // FLAG_ACTIVITY_NEW_TASK lets a caller start this intent from a context that is not an
            // activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    /**
     * Fallback install intent (same as getInstallIntent)
     */
    fun getInstallIntentFallback(packageName: String): Intent =
        getInstallIntent(packageName)
}
