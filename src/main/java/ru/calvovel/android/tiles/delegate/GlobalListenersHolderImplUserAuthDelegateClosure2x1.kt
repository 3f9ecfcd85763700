/*
 * Adapts user authentication callbacks into account manager events sent through the holder. Login
 * and logout become parameterless events, and a failed login carries its login, error code and
 * reason.
 */
package ru.calvovel.android.tiles.delegate

import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.models.User

class GlobalListenersHolderImplUserAuthDelegateClosure2x1(private val impl: GlobalListenersHolderImpl): UserAuthDelegate  {

    override fun userDidLogin() {
        impl.sendAccountManagerEvent(AccountManagerEvent.UserDidLogin)
    }

    /**
     * The user argument is not forwarded, so every logout sends the same event.
     */
    override fun userDidLogout(loginUser: User?) {
        impl.sendAccountManagerEvent(AccountManagerEvent.UserDidLogout)
    }

    override fun didFailToLogin(login: String, errorCode: Int, reason: String) {
        impl.sendAccountManagerEvent(
            AccountManagerEvent.DidFailToLogin(
                login = login,
                errorCode = errorCode,
                reason = reason
            )
        )
    }
}
