/*
 * Resets auto-registration state: it clears the stored login identifier, drops the login info held
 * in AuthStatusHolder, and only then asks AuthProvider to create a new auto user.
 */
package ru.calvovel.android.auth.domain.toplevel

import android.content.Context
import ru.calvovel.android.account.di.LoginDependencyProvider
import ru.calvovel.android.auth.domain.AuthStatusHolder
import ru.calvovel.android.core.di.account.AuthProvider

class ResetAutoregUseCase(
    private val accountDependencyProvider: LoginDependencyProvider,
    private val authProvider: AuthProvider,
    private val authStatusHolder: AuthStatusHolder,
    private val getAppContext: () -> Context
) {

    suspend operator fun invoke() {
        val appContext = getAppContext()
        accountDependencyProvider.resetLoginUiid(appContext)
        authStatusHolder.setLoginInfo(loginInfo = null)
        authProvider.createAutoUser()
    }
}
