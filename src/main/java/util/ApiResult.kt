package util

/** Outcome of a guide request: the value, or the error code it failed with. */
sealed class ApiResult<out T> {
    data class Success<out T>(val value: T) : ApiResult<T>()
    /**
     * Typed as Nothing, so a single Error fits a result of any type.
     */
    data class Error(val errorCode: Int) : ApiResult<Nothing>()
}
