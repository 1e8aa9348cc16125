package app.ui.util

import com.velvenor.app.utils.AppUtils
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

/**
 * Runs a request and hands back its outcome instead of throwing: network and parse failures
 * become an error result.
 */
object SafeCall {

    suspend fun <T> call(block: suspend () -> T): Result<T> = try {
        Result.Success(block())
    } catch (e: Exception) {
        e.printStackTrace()
        // SocketTimeoutException is an IOException, so it is tested first; otherwise it would
        // report NETWORK, not TIMEOUT.
        Result.Error(
            when (e) {
                is SocketTimeoutException -> AppUtils.ErrorKind.TIMEOUT
                is IOException, is HttpException -> AppUtils.ErrorKind.NETWORK
                else -> AppUtils.ErrorKind.UNKNOWN
            }
        ) as Result<T>
    }

    /**
     * Lets callers write SafeCall { ... } as a call on the object.
     */
    suspend operator fun <T> invoke(block: suspend () -> T): Result<T> = call(block)

    /** For a repository call that already answers with a Result; a throw still becomes an Error. */
    suspend fun <T> safeCall(block: suspend () -> Result<T>): Result<T> = when (val result = call(block)) {
        is Result.Success -> result.value
        else -> result as Result<T>
    }
}
