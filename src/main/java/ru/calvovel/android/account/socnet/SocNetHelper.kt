/*
 * Holds the social network implementations and routes login requests, activity results and logout
 * events to them. On creation it registers itself as a user-auth callback and fills the network
 * map on the IO dispatcher. Until that fill finishes, loginSocnet reports any network as
 * unsupported. The concurrent map lets the background fill run alongside reads from other threads.
 */
package ru.calvovel.android.account.socnet

import android.content.Intent
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch
import ru.calvovel.android.account.di.AccountDependencyStorage
import ru.calvovel.android.account.domain.GoogleAuthRepository
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.observers.account.UserAuthCallback
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.logger.Logger

class SocNetHelper(
    private val logger: Logger,
    private val googleAuthRepository: GoogleAuthRepository,
    private val prefs: LTPreferences,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val applicationScopeProvider: ApplicationScopeProvider
) : UserAuthCallback {

    /**
     * Each key holds the single instance created for it in initSocialNetworks.
     */
    private val socNets: MutableMap<SocNet, SocNetInterface> = ConcurrentHashMap()

    init {
        CoreDependencyStorage.coreDependency.userAuthObserver.addUserAuthCallback(this)
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            initSocialNetworks(CoreDependencyStorage.coreDependency.appConfigurationProvider)
        }
    }

    private fun initSocialNetworks(provider: AppConfigurationProvider) {
        // The ReadFree configuration gets only OK and VK. Every other configuration gets all six
        // networks.
        if (provider.appConfiguration != AppConfiguration.ReadFree) {
            socNets[SocNet.YANDEX] = SocNetYandex(logger)
            socNets[SocNet.GOOGLE_PLUS] = SocNetGoogle(logger, googleAuthRepository, prefs)
            socNets[SocNet.SBERBANK] =
                SocNetSberbankId(logger, prefs, applicationScopeProvider, coroutineDispatcherProvider)
            socNets[SocNet.MAILRU] = SocNetMailRu(logger, prefs, applicationScopeProvider)
        }
        socNets[SocNet.OK] = SocNetOK(logger)
        socNets[SocNet.VKONTAKTE] = SocNetVK(logger, applicationScopeProvider, coroutineDispatcherProvider)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Request code 22891 also shows a snackbar. It counts as success when data is present
        // without an error extra, and the result is still offered to the networks below.
        if (requestCode == 22891) {
            val success = data != null && !data.hasExtra("error")
            AccountDependencyStorage.accountDependency.accountDependencyProvider
                .createSnackFromReferalProgram(success)
        }
        // The first network that claims the result stops the loop. Which network is asked first
        // follows the map's iteration order, not the insertion order.
        socNets.values.forEach {
            val result = it.handleResult(requestCode, resultCode, data)
            if (result) {
                return true
            }
        }
        return false
    }

    fun handleSberAuthorizationCode(intent: Intent) {
        // The cast holds because only SocNetSberbankId is ever stored under SBERBANK.
        if (socNets.containsKey(SocNet.SBERBANK)) {
            (socNets[SocNet.SBERBANK] as SocNetSberbankId).handleSberAuthorizationResult(intent)
        } else {
            logger.e("Unsupported sberbank social network")
        }
    }

    fun loginSocnet(socNet: SocNet, listener: SocNetListener) {
        // A network that is unknown or not loaded yet is reported to the listener with code -1
        // instead of throwing.
        if (socNets.containsKey(socNet)) {
            val bsni = socNets[socNet]
            bsni?.login(listener)
        } else {
            val msg = "Unsupported social network"
            logger.e(msg)
            listener.onError(-1, msg)
        }
    }

    override fun onUserLoggedIn() {}

    override fun onUserLoggedOut(isAutoUser: Boolean) {
        val user = AccountManager.getInstance().user
        // Logout is skipped when either the current user or the event is an auto user. For
        // example, isAutoUser false with a null user logs out every network.
        if ((user == null || !user.isAutoUser) && !isAutoUser) {
            socNets.values.forEach {
                it.logOut()
            }
        }
    }

    override fun onUserLoginFailed(errorCode: Int, errorReason: String?) {}

    companion object {
        /**
         * Error codes that network implementations pass to SocNetListener.onError.
         */
        const val HELPER_ERROR = 199992
        const val CANCEL_CODE = 199996
    }
}
