/*
 * Keeps the login of a failed sign-in in LTPreferences so it can be read back later as
 * pendingEmail. It receives the login callbacks by registering with AuthProvider as a
 * UserAuthDelegate when it is constructed. Only the listed failure codes overwrite the stored
 * value, so a later failure with another code keeps the previous email. Successful login and
 * logout leave it unchanged.
 */
package ru.calvovel.android.belverex.services

import ru.calvovel.android.belverex.data.LitresAccountService
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.preferences.LTPreferences

class LitresAccountServiceImpl(
    private val preferences: LTPreferences,
    private val authProvider: AuthProvider,
) : LitresAccountService, UserAuthDelegate {

    init {
        authProvider.addDelegate(this)
    }

    /**
     * Reads fall back to an empty string when the preference is absent or returns null.
     */
    override var pendingEmail: String
        get() = preferences.getString("ru.calvovel.android.PREF_PENDING_USER_EMAIL", "")
            ?: ""
        set(value) {
            preferences.putString("ru.calvovel.android.PREF_PENDING_USER_EMAIL", value)
        }

    override fun didFailToLogin(login: String, errorCode: Int, reason: String) {
        // Remember the login only for these failure codes
        when (errorCode) {
            400, 101006, 101010 -> {
                pendingEmail = login
            }
        }
    }

    override fun userDidLogin() { /* do nothing */
    }

    override fun userDidLogout(loginUser: User?) { /* do nothing */
    }
}
