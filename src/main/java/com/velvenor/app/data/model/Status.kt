/*
 * The three states a Resource takes, set by its factories.
 */
package com.velvenor.app.data.model

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
