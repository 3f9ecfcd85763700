/*
 * Receives user login, logout and login-failure events, including the error details.
 */
package ru.calvovel.android.core.observers.account

interface UserAuthCallback {
    fun onUserLoggedIn()
    fun onUserLoggedOut(isAutoUser: Boolean)
    fun onUserLoginFailed(errorCode: Int, errorReason: String?)
}
