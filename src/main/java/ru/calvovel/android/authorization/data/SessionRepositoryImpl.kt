/*
 * Keeps a persisted flag saying whether the current session had an authorisation. It is stored
 * under "IS_SESSION_WITH_AUTHORISATION" and defaults to false. The object registers itself with
 * UserAuthObserver as soon as it is built, so a successful login sets the flag to true. Failed
 * logins and logouts leave the flag unchanged, and only setIsSessionWithAuthorisation can clear
 * it.
 */
package ru.calvovel.android.authorization.data

import ru.calvovel.android.authorization.domain.SessionRepository
import ru.calvovel.android.core.observers.account.UserAuthCallback
import ru.calvovel.android.core.observers.account.UserAuthObserver
import ru.calvovel.android.core.preferences.BaseLTPreferences

class SessionRepositoryImpl(
    preference: BaseLTPreferences,
    userAuthObserver: UserAuthObserver
) : SessionRepository, UserAuthCallback {

    private val preferences: BaseLTPreferences = preference

    init {
        userAuthObserver.addUserAuthCallback(this)
    }

    override fun getIsSessionWithAuthorisation(): Boolean =
        preferences.getBoolean("IS_SESSION_WITH_AUTHORISATION", false)

    override fun onUserLoggedIn() {
        setIsSessionWithAuthorisation(true)
    }

    override fun onUserLoginFailed(errorCode: Int, errorReason: String?) {
    }

    override fun onUserLoggedOut(isAutoUser: Boolean) {
    }

    override fun setIsSessionWithAuthorisation(isSessionWithAuthorisation: Boolean) {
        preferences.putBoolean("IS_SESSION_WITH_AUTHORISATION", isSessionWithAuthorisation)
    }
}
