package app.auth.coroutines

import app.ui.util.Result
import app.ui.util.SafeCall
import app.ui.util.UiState
import com.maxottactive.app.R
import com.velvenor.app.MyApp
import com.velvenor.app.data.model.login.LoginResponse
import com.velvenor.app.ui.auth.userPass.AuthViewModel

suspend fun AuthViewModel.launchLoginJob(
    username: String,
    password: String,
    deviceId: String,
    language: String,
    timezone: String
) {

    when (val result = SafeCall.safeCall {
        repositoryImpl.loginActive(
            username,
            password,
            deviceId,
            language,
            timezone
        )
    }) {
        is Result.Success -> {
            if (result.value.message != null) {
                loginState.value = UiState.Failure(result.value.message)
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

                loginState.value = UiState.Ready<LoginResponse>(result.value)
            } else {
                loginState.value = UiState.Failure(MyApp.getInstance().getString(R.string.invalid_auth))
            }

        }

        is Result.Error -> {
            loginState.value =
                UiState.Failure(MyApp.getInstance().getString(R.string.general_error))
        }
    }

}
