/*
 * Implements AuthProvider by passing each sign-in, registration, relogin and logout call to its
 * scenario. Status comes from shared state: login progress from AuthStatusHolder, and
 * authorization from the stored user's sid. reloginOrCreateAutoUser is the one path that chooses
 * an action itself; it runs in the account coroutine scope and does nothing while a login is in
 * progress. Delegate registration goes to the AccountManager singleton, not to an injected
 * dependency.
 */
package ru.calvovel.android.auth.di

import kotlinx.coroutines.launch
import ru.calvovel.android.account.UserAccountScope
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.auth.domain.AuthStatusHolder
import ru.calvovel.android.auth.domain.scenario.LogoutScenario
import ru.calvovel.android.auth.domain.toplevel.AuthUsingLoginScenario
import ru.calvovel.android.auth.domain.toplevel.CreateAutoUserScenario
import ru.calvovel.android.auth.domain.toplevel.RegisterUserFromAutoregScenario
import ru.calvovel.android.auth.domain.toplevel.ReloginUserScenario
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.analytic.SourceInternal

class AuthProviderImpl(
    private val userAccountScope: UserAccountScope,
    private val authStatusHolder: AuthStatusHolder,
    private val reloginUserScenario: ReloginUserScenario,
    private val createAutoUserScenario: CreateAutoUserScenario,
    private val getUserUseCase: GetUserUseCase,
    private val requiredGetUserUseCase: RequiredGetUserUseCase,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val accountDependencyProvider: AccountDependencyProvider,
    private val registerUserFromAutoregScenario: RegisterUserFromAutoregScenario,
    private val authUsingLoginScenario: AuthUsingLoginScenario,
    private val logoutScenario: LogoutScenario,
) : AuthProvider {
    override val isLoginInProgress: Boolean
        get() = authStatusHolder.loginInfo() != null

    /**
     * False when no user is returned or its sid is null or empty, so only a non-empty sid counts
     * as authorized.
     */
    override val isAuthorized: Boolean
        get() = !requiredGetUserUseCase.invoke()?.sid.isNullOrEmpty()

    override suspend fun authUsingLogin(login: String, password: String, sourceInternal: SourceInternal) {
        authUsingLoginScenario.invoke(login, password, sourceInternal = sourceInternal)
    }

    override suspend fun createAutoUser() {
        createAutoUserScenario.invoke()
    }

    override suspend fun registerBeforePurchase(email: String, from: String, sourceInternal: SourceInternal) {
        registerUserFromAutoregScenario.invoke(email, from, sourceInternal)
    }

    /**
     * Returns at once and does the work in userAccountScope. With a stored user it relogs in.
     * Without one, a school configuration redirects to school login and any other configuration
     * creates an automatic user.
     */
    override fun reloginOrCreateAutoUser() {
        if (authStatusHolder.loginInfo() != null) return
        userAccountScope.launch {
            getUserUseCase.invoke()?.let {
                reloginUserScenario.invoke()
            } ?: if (appConfigurationProvider.getAppConfiguration().isSchool) {
                accountDependencyProvider.redirectToSchoolLogin()
            } else {
                createAutoUserScenario.invoke()
            }
        }
    }

    override suspend fun relogin() {
        reloginUserScenario.invoke()
    }

    /**
     * Runs the logout scenario first and then removes the stored sid; removeDrmBooks is passed
     * through unchanged, including null.
     */
    override fun logout(removeDrmBooks: Boolean?) {
        logoutScenario.invoke(removeDrmBooks)
        accountDependencyProvider.removeAuthSid()
    }

    /**
     * Delegates are registered on the AccountManager singleton, so every other user of that
     * instance shares them.
     */
    override fun addDelegate(delegate: UserAuthDelegate) {
        AccountManager.getInstance().addDelegate(delegate)
    }

    override fun removeDelegate(delegate: UserAuthDelegate) {
        AccountManager.getInstance().removeDelegate(delegate)
    }
}
