/*
 * Adapts the shared AuthProvider contract to this module's auth scenarios, mostly by forwarding
 * each call to one injected scenario or use case. Suspend methods run their scenario in the
 * caller's coroutine, while logout and reloginOrCreateAutoUser start their own coroutines and
 * return at once. Login and logout progress comes from AuthStatusHolder, and signed-in state is
 * judged by the stored credentials' sid. Delegates skip the injected graph and go to the
 * process-wide AccountManager instance.
 */
package ru.calvovel.android.authorization.di

import kotlinx.coroutines.launch

import ru.calvovel.android.account.UserAccountScope
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.account.domain.credentials.GetUserCredentialsUseCase
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.authorization.domain.AuthStatusHolder
import ru.calvovel.android.authorization.domain.toplevel.AuthUsingLoginScenario
import ru.calvovel.android.authorization.domain.toplevel.CreateAutoUserScenario
import ru.calvovel.android.authorization.domain.toplevel.RegisterUserFromAutoregScenario
import ru.calvovel.android.authorization.domain.toplevel.ReloginUserScenario
import ru.calvovel.android.authorization.domain.usecase.auth.MergeType
import ru.calvovel.android.cleardata.domain.LogoutScenario
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.UserAuthCredentials
import ru.calvovel.android.core.models.analytic.SourceInternal

class AuthProviderImpl(
    private val userAccountScope: UserAccountScope,
    private val authStatusHolder: AuthStatusHolder,
    private val reloginUserScenario: ReloginUserScenario,
    private val createAutoUserScenario: CreateAutoUserScenario,
    private val getUserCredentialsUseCase: GetUserCredentialsUseCase,
    private val accountDependencyProvider: AccountDependencyProvider,
    private val registerUserFromAutoregScenario: RegisterUserFromAutoregScenario,
    private val authUsingLoginScenario: AuthUsingLoginScenario,
    private val logoutScenario: LogoutScenario,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) : AuthProvider {

    /**
     * Delegates are held by the AccountManager singleton, so removal must pass the same instance
     * that was given to addDelegate.
     */
    override fun removeDelegate(delegate: UserAuthDelegate) {
        AccountManager.getInstance().removeDelegate(delegate)
    }

    override suspend fun createAutoUser() {
        createAutoUserScenario.invoke()
    }

    override fun logout(removeDrmBooks: Boolean?) {
        // The sid is removed synchronously on the caller's thread, but the logout scenario runs
        // later in userAccountScope, so it may still be running when this method returns.
        accountDependencyProvider.removeAuthSid()
        userAccountScope.launch {
            logoutScenario.invoke(false)
        }
    }

    override fun isLoginOrLogoutInProgress(): Boolean {
        // Any non-null status means a login or logout is running, and null means idle.
        return authStatusHolder.loginLogoutStatus != null
    }

    override suspend fun authUsingLogin(
        login: String,
        password: String,
        sourceInternal: SourceInternal,
        sendAuthAnalytic: Boolean
    ) {
        authUsingLoginScenario.invoke(
            login,
            password,
            false,
            sourceInternal = sourceInternal,
            sendAuthAnalytic = sendAuthAnalytic,
            mergeType = MergeType.DEFAULT,
        )
    }

    override fun isAuthorized(): Boolean {
        val credentials: UserAuthCredentials? = getUserCredentialsUseCase.forceInvoke()
        // Authorized only when a sid of at least one character is stored: null credentials and an
        // empty sid both give false.
        return credentials != null && credentials.sid.isNotEmpty()
    }

    override suspend fun relogin() {
        reloginUserScenario.invoke()
    }

    override fun reloginOrCreateAutoUser() {
        // Fire-and-forget on the application scope with the IO dispatcher. It does nothing if a
        // login or logout is already running. Otherwise, credentials with a sid such as "abc" lead
        // to relogin, while missing credentials or an empty sid lead to an auto user made through
        // accountDependencyProvider rather than createAutoUserScenario.
        applicationScopeProvider.applicationScope.launch(dispatcherProvider.io()) {
            if (authStatusHolder.isLoginOrLogoutInProgress()) {
                return@launch
            }

            val credentials: UserAuthCredentials? = getUserCredentialsUseCase()
            if (credentials != null && credentials.sid.isNotEmpty()) {
                reloginUserScenario.invoke()
            } else {
                accountDependencyProvider.createAutoUser()
            }
        }
    }

    override suspend fun registerBeforePurchase(email: String, from: String, sourceInternal: SourceInternal) {
        registerUserFromAutoregScenario.invoke(
            email,
            from,
            sourceInternal
        )
    }

    override fun addDelegate(delegate: UserAuthDelegate) {
        AccountManager.getInstance().addDelegate(delegate)
    }
}
