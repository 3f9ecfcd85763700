/*
 * Adapts AccountManager to the subscription feature's account interface and relays the manager's
 * login and logout events, having registered itself as its delegate at construction. It holds one
 * pending login callback and one user-change delegate, and later calls replace each. The callback
 * receives the login error code, or Int.MAX_VALUE on success. Registration uses a generated
 * password, and an email can be kept in preferences for later use.
 */
package ru.calvovel.android.subscription.services

import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.subscription.data.LitresAccountService
import java.security.SecureRandom

class LitresAccountServiceImpl(
    private val accountManager: AccountManager,
    private val preferences: LTPreferences) : LitresAccountService,
    AccountManager.Delegate {

    private var userChangeDelegate : LitresAccountService.Delegate? = null
    private var pendingLoginCallback: ((Int) -> Unit)? = null

    fun setPendingEmail(value: String) {
        preferences.putString(LTPreferences.PREF_PENDING_USER_EMAIL, value)
    }

    init {
        accountManager.addDelegate(this)
    }

    override fun getSubscriptionProfit(): Float = accountManager.user?.subscriptionProfit ?: 0F

    override fun getUserId(): Long = accountManager.user?.userId ?: -1L

    /**
     * Auto users count as unauthorized even when the manager reports them as authorized.
     */
    override fun isAuthorized(): Boolean = !accountManager.isAutoUser && accountManager.isAuthorized

    override fun isAutoUser(): Boolean = accountManager.isAutoUser

    override fun registerUser(email: String) {
        val userPassword = generatePassword()
        accountManager.registerAndMergeBeforePurchase(email, userPassword, "")
    }

    /**
     * Three random bytes, two hex digits each, give a six-character lowercase hex password.
     */
    private fun generatePassword(): String {
        val bytes = ByteArray(3)
        SecureRandom().nextBytes(bytes)
        return bytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * A caller who is already authorized is answered at once. Otherwise the callback waits for a
     * login event or for unsubscribeOnLogin.
     */
    override fun awaitLogin(onLogin: (Int) -> Unit) {
        if (isAuthorized()) {
            onLogin(Int.MAX_VALUE)
        } else {
            pendingLoginCallback = onLogin
        }
    }

    override fun attachUserChangeListener(delegate: LitresAccountService.Delegate) {
        userChangeDelegate = delegate
    }

    override fun refresUserInfo() {
        accountManager.refreshUserInfo()
    }

    override fun getPendingEmail(): String =
        preferences.getString(LTPreferences.PREF_PENDING_USER_EMAIL, "")

    override fun unsubscribeOnLogin() {
        pendingLoginCallback = null
    }

    override fun didFailToLogin(
        login: String,
        password: String,
        errorCode: Int,
        reason: String
    ) {
        // for these login errors the entered email is remembered for later use
        if (errorCode == 101010 || errorCode == 101006) {
            setPendingEmail(login)
        }
        pendingLoginCallback?.invoke(errorCode)
    }

    /**
     * The callback is not cleared here, so it runs again on later logins until it is unsubscribed.
     */
    override fun userDidLogin() {
        pendingLoginCallback?.invoke(Int.MAX_VALUE)
        userChangeDelegate?.onUserChanged()
    }

    override fun userDidLogout() {
        userChangeDelegate?.onUserChanged()
    }
}
