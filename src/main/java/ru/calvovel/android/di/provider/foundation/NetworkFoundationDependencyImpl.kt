/*
 * Supplies the network layer with account, currency, remote config, A/B test and device details,
 * mostly by passing calls to lazily resolved services. Because of the Lazy wrappers, each service
 * is created the first time a method reads its value, not when this object is built. tryToRelogin
 * turns AuthProvider's callback-based relogin into a suspending call. It registers a delegate,
 * starts the relogin and resumes with the first outcome reported.
 */
package ru.calvovel.android.di.provider.foundation

import android.content.Context
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.abtesthub.domain.usecase.GetAbTestVarioqubeHeaderDataUseCase
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.analytic.manager.domain.usecase.CreateOrGetSuperSidUseCase
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.User
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.network.foundation.interaction.dependency.NetworkFoundationDependency
import ru.calvovel.android.remoteconfig.RemoteConfig
import java.util.Currency

class NetworkFoundationDependencyImpl(
    private val accountProvider: AccountProvider,
    private val authProvider: Lazy<AuthProvider>,
    private val remoteConfig: Lazy<RemoteConfig>,
    private val getAbTestVarioqubeHeaderDataUseCase: Lazy<GetAbTestVarioqubeHeaderDataUseCase>,
    private val okHttpClient: Lazy<OkHttpClient>,
    private val appAbTestService: Lazy<AbTestService>,
    private val appConfigurationProvidere: Lazy<AppConfigurationProvider>,
    private val createOrGetSuperSidUseCase: Lazy<CreateOrGetSuperSidUseCase>,
) : NetworkFoundationDependency {
    /**
     * Holds the delegate created by the most recent tryToRelogin call; each call overwrites it.
     */
    private var actualizeSidDelegate: AccountManager.ActualizeSidDelegate? = null

    override fun cancelAllRequests() {
        // Cancels every queued and running call on the shared OkHttp dispatcher, including calls
        // started outside this class.
        okHttpClient.value.dispatcher.cancelAll()
    }

    override fun createOrGetSuperSid(): String {
        return createOrGetSuperSidUseCase.value()
    }

    override fun getCurrentCurrency(): Currency {
        // The currency is read from the LTCurrencyManager singleton, not from an injected
        // dependency.
        return LTCurrencyManager.getInstance().currency
    }

    override fun getCurrentSid(): String? {
        return accountProvider.sid
    }

    override fun getIsRemouteConfigFlagEnabled(flag: String): Boolean {
        return remoteConfig.value.getBoolean(flag)
    }

    override fun getIsVariqubeFlagEnabled(flag: String): Boolean {
        val appConfiguration = appConfigurationProvidere.value.appConfiguration
        // Matches the first ABTest entry whose id for the current app configuration has a number
        // equal to flag. An unknown flag, or an entry with no id for this configuration, returns
        // false without asking the service.
        val enabledTest = ABTest.entries.find {
            it.id(appConfiguration)?.number == flag
        }
        return enabledTest?.let { appAbTestService.value.isFeatureEnabled(it) } ?: false
    }

    override fun getVarioqubeAbTestHeaderData(): String? {
        return getAbTestVarioqubeHeaderDataUseCase.value()
    }

    override fun isTablet(context: Context): Boolean = context.isTablet()

    override suspend fun tryToRelogin(): Boolean {
        // If a login or logout is already running, no relogin is started and the caller gets false
        // immediately.
        if (authProvider.value.isLoginOrLogoutInProgress()) {
            return false
        }

        // Suspends until the first delegate callback. sidActualizeComplete passes on its success
        // flag, userDidLogin gives true, and a failed login or a logout gives false.
        return suspendCancellableCoroutine { cont ->
            // Resumes with the relogin outcome and unregisters itself on each callback
            val delegate = object : AccountManager.ActualizeSidDelegate {
                override fun didFailToLogin(login: String, errorCode: Int, reason: String) {
                    cont.safeResume(false)
                    authProvider.value.removeDelegate(this)
                }

                override fun sidActualizeComplete(success: Boolean) {
                    cont.safeResume(success)
                    authProvider.value.removeDelegate(this)
                }

                override fun userDidLogin() {
                    cont.safeResume(true)
                    authProvider.value.removeDelegate(this)
                }

                override fun userDidLogout(loginUser: User?) {
                    cont.safeResume(false)
                    authProvider.value.removeDelegate(this)
                }
            }
            actualizeSidDelegate = delegate

            // The delegate is added before the relogin starts, so a callback fired during
            // reloginOrCreateAutoUser still reaches it.
            authProvider.value.addDelegate(delegate)
            authProvider.value.reloginOrCreateAutoUser()
        }
    }
}
