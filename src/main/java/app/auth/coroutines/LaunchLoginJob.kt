/*
 * Runs a login request for AuthViewModel and turns the outcome into a loginState value.
 * launchLoginJob wraps repository.loginActive in SafeCall.safeCall. On success it stores
 * credentials, a server URL and an expiry date in preferences, then publishes UiState.Success. A
 * server message, an auth flag other than 1 or a failed call each become UiState.Error.
 * LaunchLoginJob is a suspend function object that calls launchLoginJob with the values it was
 * built with.
 */
package app.auth.coroutines

import app.ui.util.Result
import app.ui.util.SafeCall
import app.ui.util.UiState
import com.maxottactive.app.R
import com.velvenor.app.MyApp
import com.velvenor.app.data.model.login.LoginResponse
import com.velvenor.app.ui.auth.userPass.AuthViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun AuthViewModel.launchLoginJob(
    username: String,
    password: String,
    deviceId: String,
    language: String,
    timezone: String
) {

    when (val result = SafeCall.safeCall {
        repository.loginActive(
            username,
            password,
            deviceId,
            timezone
        )
    }) {
        is Result.Success -> {
            // A non-null message is checked first, so a response that carries both a message and
            // userInfo is reported as an error.
            if (result.value.message != null) {
                loginState.value = UiState.Error(result.value.message)
            } else if (result.value.userInfo?.auth == 1) {
                preferencesHelper.setUserName(username)
                preferencesHelper.setPassword(password)
                // Replace the typed credentials with the ones returned by the server
                preferencesHelper.setUserName(result.value.userInfo!!.username)
                preferencesHelper.setPassword(result.value.userInfo!!.password)
                val url = result.value.serverInfo!!.serverProtocol + "://" +
                        result.value.serverInfo!!.url + ":" +
                        result.value.serverInfo!!.port
                preferencesHelper.prefs.edit().putString("Url", url).apply()
                val expDate  = result.value.userInfo!!.expDate
                preferencesHelper.prefs.edit().putString("ExpireDate", expDate).apply()

                // loginState is set only after every preference write, so observers see Success
                // once the URL and expiry date are stored.
                loginState.value = UiState.Success<LoginResponse>(result.value)
            } else {
                // Reached when userInfo is null or auth is anything other than 1.
                loginState.value = UiState.Error(MyApp.getInstance().getString(R.string.invalid_auth))
            }

        }

        is Result.Error -> {
            // Every failure that safeCall reports gets the same general message, and the error's
            // details are not passed on.
            loginState.value =
                UiState.Error(MyApp.getInstance().getString(R.string.general_error))
        }
    }

}

/** The login as AuthActivity starts it: the coroutine body that runs launchLoginJob with its arguments. */
class LaunchLoginJob(
    private val viewModel: AuthViewModel,
    private val username: String,
    private val password: String,
    private val deviceId: String,
    private val language: String,
    private val timezone: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Because of its function type, the object can be passed wherever a suspend (CoroutineScope)
     * -> Unit block is expected.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.launchLoginJob(username, password, deviceId, language, timezone)
}
