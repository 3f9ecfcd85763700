/*
 * Holds at most one login or logout status at a time, so concurrent coroutines can claim it only
 * when it is free.
 */
package ru.calvovel.android.authorization.domain

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.account.managers.LoginLogoutProgressStatus

class AuthStatusHolder {

    private val mutex = Mutex()
    /**
     * Null means no login or logout is in progress. Nothing here sets it back to null, so a caller
     * must clear it before another claim can succeed.
     */
    var loginLogoutStatus: LoginLogoutProgressStatus? = null

    /**
     * The check and the assignment both run under the mutex, so two coroutines can never both see
     * null and both claim. Returns the stored status, or null if one is already held.
     */
    suspend fun tryCreateLoginOrLogoutStatus(newStatus: LoginLogoutProgressStatus): LoginLogoutProgressStatus? =
        mutex.withLock {
            if (loginLogoutStatus == null) {
                loginLogoutStatus = newStatus
                newStatus
            } else {
                null
            }
        }

    suspend fun tryCreateAutoUserLoginStatus(login: String): LoginLogoutProgressStatus.AutoUser? =
        mutex.withLock {
            if (loginLogoutStatus == null) {
                val status = LoginLogoutProgressStatus.AutoUser(login)
                loginLogoutStatus = status
                status
            } else {
                null
            }
        }

    fun isLoginOrLogoutInProgress(): Boolean = loginLogoutStatus != null

    fun isLogoutInProgress(): Boolean = loginLogoutStatus is LoginLogoutProgressStatus.Logout
}
