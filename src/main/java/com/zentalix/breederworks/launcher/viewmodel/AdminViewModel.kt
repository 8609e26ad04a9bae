/*
 * Decides whether the logged-in user is an admin and then loads the admin system settings,
 * publishing results, loading state and errors through LiveData. Construction runs the admin check
 * when a session exists; the server answer wins, and stored permissions decide when the call fails
 * or is inconclusive. loadAdminData is gated on the admin flag's current value, so it should be
 * called only after that check has posted.
 */
package com.zentalix.breederworks.launcher.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentalix.breederworks.launcher.data.api.AdminApiService
import com.zentalix.breederworks.launcher.util.SessionManager
import javax.inject.Inject
import kotlinx.coroutines.launch

class AdminViewModel @Inject constructor(
    private val adminApiService: AdminApiService,
    private val sessionManager: SessionManager
) : ViewModel() {

    private val _adminData = MutableLiveData<Map<String, Any>?>()
    val adminData: LiveData<Map<String, Any>?> = _adminData

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    /**
     * Starts false, so loadAdminData refuses access until a check posts true.
     */
    private val _isAdmin = MutableLiveData<Boolean>(false)
    val isAdmin: LiveData<Boolean> = _isAdmin

    init {
        if (sessionManager.isLoggedIn()) {
            checkAdminStatus()
        }
    }

    fun checkAdminStatus() {
        if (!sessionManager.isLoggedIn()) {
            _isAdmin.postValue(false)
            return
        }
        viewModelScope.launch {
            try {
                val response = adminApiService.checkAdmin()
                // The body's success flag must also be true; a successful HTTP status whose body
                // says otherwise falls through to the permissions fallback.
                if (response.isSuccessful && response.body()?.success == true) {
                    val data = response.body()?.data as? Map<*, *>
                    // A missing or non-Boolean is_admin counts as not admin, and this answer still
                    // skips the fallback.
                    val isAdmin = (data?.get("is_admin") as? Boolean) ?: false
                    _isAdmin.postValue(isAdmin)
                    return@launch
                }
            } catch (_: Exception) {
            }

            // Fall back to the stored permissions when the server check fails or is inconclusive
            val perms = sessionManager.getUserPermissions() ?: emptyList()
            // Case-insensitive substring match: both "SuperAdmin" and "admin_read" grant admin.
            val isAdminFromPerms = perms.any { it.contains("admin", ignoreCase = true) }
            _isAdmin.postValue(isAdminFromPerms)
        }
    }

    fun loadAdminData() {
        // postValue lands later on the main thread, so a call right after checkAdminStatus can
        // still read false.
        if (!isAdminValue()) {
            _error.postValue("Admin access required")
            return
        }

        viewModelScope.launch {
            _isLoading.postValue(true)
            _error.postValue(null)

            try {
                val response = adminApiService.fetchAdminData(mapOf("table" to "tblAdminSystemSettings"))
                if (response.isSuccessful && response.body()?.success == true) {
                    // Data that is not a map is posted as null.
                    _adminData.postValue(response.body()?.data as? Map<String, Any>)
                } else {
                    _error.postValue(response.body()?.message ?: "Failed to load admin data")
                }
            } catch (e: Exception) {
                _error.postValue("Error: ${e.message}")
            } finally {
                // Runs after success, a failure message or an exception alike, so the loading flag
                // is always cleared.
                _isLoading.postValue(false)
            }
        }
    }

    fun isAdminValue(): Boolean = _isAdmin.value ?: false
}
