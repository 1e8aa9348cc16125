package com.velvenor.app.data.model

/**
 * The state of one request: its status, and the data or the error that came with it.
 */
open class Resource<T>(
    @JvmField val status: Status,
    @JvmField val data: T?,
    @JvmField val message: String?,
    @JvmField val errorCode: Int? = null
) {
    class Success<T>(data: T) : Resource<T>(Status.SUCCESS, data, null)

    /**
     * Carries only a code, with no message or data.
     */
    class DataError<T>(errorCode: Int?) : Resource<T>(Status.ERROR, null, null, errorCode)

    class Loading<T>(data: T? = null) : Resource<T>(Status.LOADING, data, null)

    companion object {
        @JvmStatic
        fun <T> success(data: T): Resource<T> = Success(data)

        /**
         * The message form of an error; errorCode stays null here.
         */
        @JvmStatic
        fun <T> error(message: String, data: T?): Resource<T> = Resource(Status.ERROR, data, message)

        @JvmStatic
        fun <T> loading(data: T? = null): Resource<T> = Loading(data)
    }
}
