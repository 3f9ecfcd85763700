package ru.calvovel.android.authorization.domain.toplevel

import android.content.Context
import ru.calvovel.android.account.di.LoginDependencyProvider
import ru.calvovel.android.authorization.domain.AuthStatusHolder
import ru.calvovel.android.core.di.account.AuthProvider

class ResetAutoregUseCase (
    private val loginDependencyProvider: LoginDependencyProvider,
    private val authProvider: AuthProvider,
    private val authStatusHolder: AuthStatusHolder,
    private val getAppContext: () -> Context,
) {
    suspend operator fun invoke() {
        // The login id is reset before the auto user is created, so the new auto user is
        // registered under a fresh id rather than the old session's.
        loginDependencyProvider.resetLoginUiid(getAppContext.invoke())
        // Clearing the login/logout status here leaves no stale login or logout state attached to
        // the new auto user.
        authStatusHolder.loginLogoutStatus = null
        authProvider.createAutoUser()
    }
}
