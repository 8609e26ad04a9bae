package com.zentalix.breederworks.launcher.data.model

/**
 * One BreederWorks app: permission is the user permission that unlocks it, and isInstalled is set
 * by AppLauncher from the package manager.
 */
data class AppInfo(
    val packageName: String,
    val name: String,
    val shortName: String,
    val permission: String,
    val isInstalled: Boolean = false
)
