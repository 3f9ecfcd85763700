package ru.calvovel.android.authorization.domain.toplevel

import android.content.Context
import ru.calvovel.android.account.di.LoginDependencyProvider

class ResetUuidUseCase(
    private val getAppContext: () -> Context,
    private val loginDependencyProvider: LoginDependencyProvider
) {
    /**
     * Resets only the login id; unlike ResetAutoregUseCase, this does not clear the auth status or
     * create a user.
     */
    operator fun invoke() {
        loginDependencyProvider.resetLoginUiid(getAppContext.invoke())
    }
}
