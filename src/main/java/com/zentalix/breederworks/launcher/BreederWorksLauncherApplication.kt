/*
 * The application class whose base builds and injects the singleton component.
 */
package com.zentalix.breederworks.launcher

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class BreederWorksLauncherApplication : Hilt_BreederWorksLauncherApplication()
