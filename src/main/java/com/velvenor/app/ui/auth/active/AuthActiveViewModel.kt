/*
 * Sends the code to AuthRepo.login and turns the outcome into a single AuthResult on authResult. A
 * failed call gives a general error with no response. A server message is passed on as it is. Only
 * an auth value of 1 gives a null message, which is the case AuthActiveActivity treats as success.
 */
package com.velvenor.app.ui.auth.active

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.AppPrefs
import app.repository.AuthRepo
import app.ui.util.Result
import auth.AuthResult
import com.maxottactive.app.R
import com.velvenor.app.MyApp
import kotlinx.coroutines.launch

/**
 * Signs in with an activation code through the code form of the login ([AuthRepo.login]) and
 * posts each outcome to [authResult].
 */
class AuthActiveViewModel(val repository: AuthRepo, val preferencesHelper: AppPrefs) : ViewModel() {
    @JvmField val authResult = MutableLiveData<AuthResult>()

    fun login(code: String, deviceId: String, deviceType: String) {
        viewModelScope.launch {
            // User name and password go empty. The code is third, and deviceType comes before
            // deviceId, which is the reverse of this method's parameter order.
            val result = repository.login("", "", code, deviceType, deviceId)
            // A result that is not a Success, or a Success with a null value, becomes null.
            val response = (result as? Result.Success)?.value
            // The order of checks matters. A server message wins even when auth is 1.
            authResult.value = when {
                response == null -> AuthResult(null, MyApp.getInstance().getString(R.string.general_error))
                response.message != null -> AuthResult(response, response.message)
                // A null userInfo, or any auth value other than 1, falls through to invalid_auth.
                response.userInfo?.auth == 1 -> AuthResult(response, null)
                else -> AuthResult(response, MyApp.getInstance().getString(R.string.invalid_auth))
            }
        }
    }
}
