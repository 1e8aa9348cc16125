/*
 * Signs a user in against the remote API in two variants. Each variant sends the username,
 * password and serial number through AppUtils.encode and parses the raw body into a LoginResponse
 * with UiUtils.parseObject. The public methods only wrap the private request builders in
 * SafeCall.call, so callers receive a Result rather than a bare response.
 */
package app.repository

import com.velvenor.app.data.model.login.LoginResponse
import app.network2.ApiService
import app.ui.util.Result
import app.ui.util.SafeCall
import app.ui.util.UiUtils
import com.velvenor.app.utils.AppUtils

class AuthRepo(private val retrofitApiService: ApiService) {

    private suspend fun requestLoginActive(
        username: String, password: String, serialNumber: String, pin: String
    ): LoginResponse {
        // The activation variant goes through fetchAppInfo and passes the pin exactly as given,
        // whereas requestLogin encodes it.
        val body = retrofitApiService.fetchAppInfo(
            key = AppUtils.appKey,
            user = AppUtils.encode(username),
            pass = AppUtils.encode(password),
            serialKey = AppUtils.encode(serialNumber),
            appVersion = "YOUR_LOGIN_ACTIVE_APP_ID",
            pin = pin,
            appType = "19"
        )
        return UiUtils.parseObject(body, LoginResponse::class.java)
    }

    suspend fun loginActive(
        username: String, password: String, serialNumber: String, pin: String
    ): Result<LoginResponse> = SafeCall.call {
        requestLoginActive(username, password, serialNumber, pin)
    }

    // deviceMac is accepted but not sent with the request
    private suspend fun requestLogin(
        username: String,
        password: String,
        serialNumber: String,
        pin: String,
        deviceMac: String
    ): LoginResponse? {
        // Uses fetchSettings with the same appType "19" as activation, but a different appVersion
        // value and an encoded pin.
        val body = retrofitApiService.fetchSettings(
            key = AppUtils.appKey,
            serialKey = AppUtils.encode(serialNumber),
            pin = AppUtils.encode(pin),
            user = AppUtils.encode(username),
            pass = AppUtils.encode(password),
            appVersion = "YOUR_LOGIN_APP_ID",
            appType = "19"
        )
        return UiUtils.parseObject(body, LoginResponse::class.java)
    }

    suspend fun login(
        username: String,
        password: String,
        serialNumber: String,
        pin: String,
        deviceMac: String
    ): Result<LoginResponse?> = SafeCall.call {
        requestLogin(username, password, serialNumber, pin, deviceMac)
    }

}
