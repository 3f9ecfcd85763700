/*
 * Keeps in memory the login info of a login in progress; null means none, and passing null clears
 * it.
 */
package ru.calvovel.android.auth.domain

import ru.calvovel.android.account.managers.AuthLoginInfo

class AuthStatusHolder {
    private var currentLoginInfo: AuthLoginInfo? = null

    fun loginInfo(): AuthLoginInfo? = currentLoginInfo

    fun setLoginInfo(loginInfo: AuthLoginInfo?) {
        currentLoginInfo = loginInfo
    }
}
