/*
 * Exposes the signed-in user's state. Callers can await login, register by email, refresh user
 * info and listen for user changes.
 */
package ru.calvovel.android.subscription.data

interface LitresAccountService {
    val isAuthorized: Boolean
    val isAutoUser: Boolean
    val userId: Long
    val pendingEmail: String

    fun attachUserChangeListener(delegate: Delegate)

    fun awaitLogin(onLogin: (Int) -> Unit)

    fun unsubscribeOnLogin()

    fun registerUser(email: String)

    fun refresUserInfo()

    val subscriptionProfit: Float

    companion object {
        /**
         * Int.MAX_VALUE keeps this login code far from every result code in SubscriptionConsts.
         */
        const val LOGIN_OK = Int.MAX_VALUE
    }

    interface Delegate {
        fun onUserChanged()
    }
}
