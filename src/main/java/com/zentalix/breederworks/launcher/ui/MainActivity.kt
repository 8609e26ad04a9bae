/*
 * Hosts a launcher screen that shows either a login form or a grid of apps, depending on whether
 * the session manager reports a logged-in user. A successful login from LauncherViewModel switches
 * to the apps view, which asks AdminViewModel for admin status and loads the app list from the
 * stored user permissions. Tapping an app either launches it or opens an install intent. The
 * settings and admin screens are shown as fragments over the grid, and onBackPressed restores the
 * views that showFragment hid.
 */
package com.zentalix.breederworks.launcher.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.zentalix.breederworks.launcher.R
import com.zentalix.breederworks.launcher.databinding.ActivityMainBinding
import com.zentalix.breederworks.launcher.ui.admin.AdminFragment
import com.zentalix.breederworks.launcher.ui.settings.SettingsFragment
import com.zentalix.breederworks.launcher.util.AppLauncher
import com.zentalix.breederworks.launcher.util.SessionManager
import com.zentalix.breederworks.launcher.viewmodel.AdminViewModel
import com.zentalix.breederworks.launcher.viewmodel.LauncherViewModel
import com.zentalix.breederworks.sharedauth.ThemeManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

  @Inject
  lateinit var sessionManager: SessionManager

  private lateinit var binding: ActivityMainBinding
  private lateinit var viewModel: LauncherViewModel
  private lateinit var adminViewModel: AdminViewModel
  private lateinit var appsAdapter: AppsAdapter
  /**
   * Set to true only as the last step of onCreate; onResume does nothing until it is true.
   */
  private var isInitialized = false

  override fun onCreate(savedInstanceState: Bundle?) {
    // Runs before super.onCreate and before the layout is inflated below.
    ThemeManager.applyTheme(this)
    super.onCreate(savedInstanceState)

    // Avoid double initialization
    if (isInitialized && savedInstanceState == null) {
      return
    }

    binding = ActivityMainBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // ViewModelProvider scopes both view models to this activity, so they survive configuration
    // changes while the views are rebuilt.
    viewModel = ViewModelProvider(this)[LauncherViewModel::class.java]
    adminViewModel = ViewModelProvider(this)[AdminViewModel::class.java]

    setupViews()
    observeViewModel()

    if (sessionManager.isLoggedIn()) {
      showAppsView()
    } else {
      showLoginView()
    }

    isInitialized = true
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Only keep the new intent while this activity is the task root and still running
    if (!isTaskRoot || isFinishing) {
      return
    }
    // Only after this does getIntent return the new intent; otherwise the earlier one stays.
    setIntent(intent)
  }

  private fun setupViews() {
    // Login button
    binding.loginButton.setOnClickListener {
      // The email is trimmed but the password is not, so a password made only of spaces still
      // counts as non-empty.
      val email = binding.emailEditText.text.toString().trim()
      val password = binding.passwordEditText.text.toString()

      if (email.isNotEmpty() && password.isNotEmpty()) {
        viewModel.login(email, password)
      } else {
        Toast.makeText(this, "Please enter email and password", Toast.LENGTH_SHORT).show()
      }
    }

    // Apps recycler view
    appsAdapter = AppsAdapter { appInfo ->
      // Launch or install the app
      if (appInfo.isInstalled) {
        val success = AppLauncher.launchApp(this, appInfo.packageName)
        if (success) {
          Toast.makeText(this, "Launching ${appInfo.shortName}...", Toast.LENGTH_SHORT).show()
        } else {
          Toast.makeText(this, "Failed to launch ${appInfo.shortName}", Toast.LENGTH_SHORT).show()
        }
      } else {
        // Launch install intent
        try {
          val intent = AppLauncher.getInstallIntent(appInfo.packageName)
          startActivity(intent)
        } catch (e: Exception) {
          // Fall back to the alternative install intent
          val intent = AppLauncher.getInstallIntentFallback(appInfo.packageName)
          startActivity(intent)
        }
      }
    }
    // Two columns, so for example five apps fill three rows.
    binding.appsRecyclerView.layoutManager = GridLayoutManager(this, 2)
    binding.appsRecyclerView.adapter = appsAdapter

    // Settings button
    binding.settingsButton.setOnClickListener {
      showFragment(SettingsFragment(), "Settings")
    }

    // Admin button
    binding.adminButton.setOnClickListener {
      showFragment(AdminFragment(), "Admin")
    }
  }

  /**
   * Every change made here is undone in onBackPressed, which relies on the back-stack entry added
   * below to tell whether a fragment is showing.
   */
  private fun showFragment(fragment: Fragment, title: String) {
    // Hide all views except fragment container
    binding.appsRecyclerView.visibility = View.GONE
    binding.noAppsMessage.visibility = View.GONE
    binding.fragmentContainer.visibility = View.VISIBLE

    // Load fragment
    supportFragmentManager.beginTransaction()
        .replace(R.id.fragmentContainer, fragment)
        .addToBackStack(null)
        .commit()

    // Update title
    binding.appsTitle.text = title
    binding.settingsButton.visibility = View.GONE
    binding.adminButton.visibility = View.GONE
  }

  @Deprecated("This method has been deprecated")
  override fun onBackPressed() {
    // With one or more entries, only the top fragment is popped, and the grid, title and header
    // buttons are restored. A null app list counts as non-empty, so the grid is shown, and a null
    // admin flag hides the admin button.
    if (supportFragmentManager.backStackEntryCount > 0) {
      supportFragmentManager.popBackStack()
      binding.fragmentContainer.visibility = View.GONE
      // An empty app list brings back the no-apps message, not the list with its old items.
      val noApps = viewModel.availableApps.value?.isEmpty() == true
      binding.appsRecyclerView.visibility = if (noApps) View.GONE else View.VISIBLE
      binding.noAppsMessage.visibility = if (noApps) View.VISIBLE else View.GONE
      binding.appsTitle.text = getString(R.string.apps_title)
      binding.settingsButton.visibility = View.VISIBLE
      binding.adminButton.visibility = if (adminViewModel.isAdmin.value == true) View.VISIBLE else View.GONE
    } else {
      super.onBackPressed()
    }
  }

  private fun observeViewModel() {
    // Loading disables the login button until Success or Error arrives, so repeated taps can't
    // start a second login. Any other state leaves the views unchanged.
    viewModel.loginState.observe(this) { state ->
      when (state) {
        is LauncherViewModel.LoginState.Loading -> {
          binding.loginButton.isEnabled = false
          binding.loginProgress.visibility = View.VISIBLE
        }
        is LauncherViewModel.LoginState.Success -> {
          binding.loginButton.isEnabled = true
          binding.loginProgress.visibility = View.GONE
          showAppsView()
        }
        is LauncherViewModel.LoginState.Error -> {
          binding.loginButton.isEnabled = true
          binding.loginProgress.visibility = View.GONE
          Toast.makeText(this, state.message, Toast.LENGTH_LONG).show()
        }
        else -> {}
      }
    }

    // An empty list only hides the grid; the adapter keeps whatever items it last received.
    viewModel.availableApps.observe(this) { apps ->
      if (apps.isEmpty()) {
        binding.noAppsMessage.visibility = View.VISIBLE
        binding.appsRecyclerView.visibility = View.GONE
      } else {
        binding.noAppsMessage.visibility = View.GONE
        binding.appsRecyclerView.visibility = View.VISIBLE
        appsAdapter.submitList(apps)
      }
    }
  }

  private fun showLoginView() {
    binding.loginContainer.visibility = View.VISIBLE
    binding.appsContainer.visibility = View.GONE
  }

  /**
   * Runs both from onCreate and after each successful login.
   */
  private fun showAppsView() {
    binding.loginContainer.visibility = View.GONE
    binding.appsContainer.visibility = View.VISIBLE

    // Check admin status for showing admin button
    adminViewModel.isAdmin.observe(this) { isAdmin ->
      binding.adminButton.visibility = if (isAdmin) View.VISIBLE else View.GONE
    }
    // Called after the observer is registered so that the admin-status result reaches the button.
    adminViewModel.checkAdminStatus()

    // Load available apps based on user permissions
    val userPermissions = sessionManager.getUserPermissions() ?: emptyList()
    viewModel.loadAvailableApps(applicationContext, userPermissions)
  }

  override fun onResume() {
    super.onResume()
    // Skips a resume before onCreate has finished initializing, and a resume while the activity is
    // finishing.
    if (!isInitialized || isFinishing) {
      return
    }
    // Refresh apps when returning to launcher
    if (sessionManager.isLoggedIn()) {
      // Permissions are read again on every resume, so changes stored in the session reach the
      // next app list.
      val userPermissions = sessionManager.getUserPermissions() ?: emptyList()
      viewModel.loadAvailableApps(applicationContext, userPermissions)
    }
  }
}
