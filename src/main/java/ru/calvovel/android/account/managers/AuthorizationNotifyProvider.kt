/*
 * Declares the callbacks for a login, a logout, a failed login and a cancelled social-network
 * sign-in. socNet is nullable only for a successful login, and a failure reports the login, an
 * error code and a message.
 */
package ru.calvovel.android.account.managers

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.core.models.User

@Deprecated("Этот провайдер создан для обозначения техдолга. Эти методы должны уехать в модуль shared:auth")
interface AuthorizationNotifyProvider {
    fun notifyUserDidLogin(user: User, socNet: SocNet?)
    fun notifyUserDidLogout(user: User)
    fun notifyDidFailToLogin(login: String, errorCode: Int, errorMessage: String)

    /**
     * The user cancelled the sign-in with [socNet].
     */
    fun notifySocnetCancel(socNet: SocNet)
}
