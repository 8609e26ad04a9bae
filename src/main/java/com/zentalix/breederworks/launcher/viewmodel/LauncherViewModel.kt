/*
 * Signs a user in through the auth repository using the device's Android ID, stores the returned
 * tokens and session data, and publishes login progress and the launchable app list through
 * LiveData. login posts Loading, then either Success followed by an app list built from the user's
 * permissions, or Error with a message. logout revokes the refresh token remotely when one exists,
 * then clears local tokens and session whether or not that call fails.
 */
package com.zentalix.breederworks.launcher.viewmodel

import android.app.Application
import android.content.Context
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zentalix.breederworks.launcher.data.model.AppInfo
import com.zentalix.breederworks.launcher.repository.AuthRepository
import com.zentalix.breederworks.launcher.util.AppLauncher
import com.zentalix.breederworks.launcher.util.SessionManager
import com.zentalix.breederworks.sharedauth.TokenManager
import javax.inject.Inject
import kotlinx.coroutines.launch

class LauncherViewModel @Inject constructor(
    application: Application,
    private val authRepository: AuthRepository,
    private val sessionManager: SessionManager,
    private val tokenManager: TokenManager
) : AndroidViewModel(application) {

    /**
     * Values are set with postValue from coroutines, so if several are posted before the main
     * thread runs, observers see only the latest.
     */
    private val _loginState = MutableLiveData<LoginState>()
    val loginState: LiveData<LoginState> = _loginState

    private val _availableApps = MutableLiveData<List<AppInfo>>()
    val availableApps: LiveData<List<AppInfo>> = _availableApps

    sealed class LoginState {
        object Loading : LoginState()
        object Success : LoginState()
        data class Error(val message: String) : LoginState()
    }

    fun login(email: String, password: String) {
        viewModelScope.launch {
            _loginState.postValue(LoginState.Loading)
            try {
                // The Android ID is sent with the credentials so the server can tie the login to
                // this device.
                val deviceId = Settings.Secure.getString(
                    getApplication<Application>().contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                val response = authRepository.login(email, password, deviceId)
                // Both the HTTP status and the body's success flag must pass; a successful HTTP
                // response with success=false takes the error branch and shows the body's message.
                if (response.isSuccessful && response.body()?.success == true) {
                    val loginData = response.body()?.data
                    if (loginData != null) {
                        // Save tokens to TokenManager
                        if (loginData.accessToken != null && loginData.refreshToken != null) {
                            tokenManager.saveTokens(
                                accessToken = loginData.accessToken,
                                refreshToken = loginData.refreshToken,
                                expiresIn = loginData.expiresIn ?: 600
                            )
                            // Sync tokens to shared storage
                            tokenManager.syncTokensToShared(getApplication())
                        }
                        // Save session data
                        sessionManager.saveSession(
                            userId = loginData.userId,
                            breederId = loginData.breederId,
                            userData = loginData.userData
                        )
                        // Success is posted before the app list is built; when userData or its
                        // permissions are null, the list is built from an empty permission list.
                        _loginState.postValue(LoginState.Success)
                        // Load available apps
                        loadAvailableApps(getApplication(), loginData.userData?.permissions ?: emptyList())
                    } else {
                        _loginState.postValue(LoginState.Error("Invalid response from server"))
                    }
                } else {
                    val errorMessage = response.body()?.message ?: "Login failed"
                    _loginState.postValue(LoginState.Error(errorMessage))
                }
            } catch (e: Exception) {
                // Any exception, including one thrown by the repository call, becomes an Error; a
                // null message falls back to "Network error".
                _loginState.postValue(LoginState.Error(e.message ?: "Network error"))
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            try {
                // Get refresh token from TokenManager
                val refreshToken = tokenManager.getRefreshToken()
                if (refreshToken != null) {
                    authRepository.logout(refreshToken)
                }
            } catch (e: Exception) {
                // Ignore API errors during logout
            } finally {
                // Local tokens and session are cleared in finally, so logout completes locally
                // even when the remote call throws.
                tokenManager.clearTokens()
                sessionManager.logout()
            }
        }
    }

    /**
     * postValue lets this be called from any thread, not only from login's coroutine.
     */
    fun loadAvailableApps(context: Context, permissions: List<String>) {
        val apps = AppLauncher.getAvailableApps(context, permissions)
        _availableApps.postValue(apps)
    }
}
