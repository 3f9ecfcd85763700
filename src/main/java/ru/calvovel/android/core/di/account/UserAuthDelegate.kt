package ru.calvovel.android.core.di.account

import ru.calvovel.android.core.models.User

/**
 * Callbacks for login and logout results; loginUser may be null.
 */
interface UserAuthDelegate {

    /**
     * Called when the user did successfully log in.
     */
    fun userDidLogin()

    /**
     * Called when the login process fails.
     *
     * @param login     User credential.
     * @param errorCode Error code.
     * @param reason    Failure reason.
     */
    fun didFailToLogin(login: String, errorCode: Int, reason: String)

    /**
     * Called when the user did successfully log out.
     */
    fun userDidLogout(loginUser: User?)
}
