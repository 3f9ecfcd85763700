/*
 * Declares authentication: login with credentials, automatic users, relogin, logout and
 * registration before purchase, plus adding and removing UserAuthDelegate listeners.
 */
package ru.calvovel.android.core.di.account

import ru.calvovel.android.core.models.analytic.SourceInternal

interface AuthProvider {
    fun addDelegate(delegate: UserAuthDelegate)
    suspend fun authUsingLogin(login: String, password: String, sourceInternal: SourceInternal, sendAuthAnalytic: Boolean)
    suspend fun createAutoUser()
    fun isAuthorized(): Boolean
    fun isLoginOrLogoutInProgress(): Boolean
    fun logout(removeDrmBooks: Boolean? = null)
    suspend fun registerBeforePurchase(email: String, from: String, sourceInternal: SourceInternal)
    suspend fun relogin()
    /**
     * This one is not suspend, unlike relogin and createAutoUser, so it can be called outside a
     * coroutine.
     */
    fun reloginOrCreateAutoUser()
    fun removeDelegate(delegate: UserAuthDelegate)
}
