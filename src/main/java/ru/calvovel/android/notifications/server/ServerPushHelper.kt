/*
 * Keeps this device's FCM push token registered with the server for authorized users, or
 * deactivates it when the stored push preference is off. checkPushTokenRegistration reads that
 * preference and either calls registerFirebase or unregisterFirebase. registerFirebase's
 * completion callback hands the fetched token to checkIfTokenSendToServer, which drops
 * unauthorized users and tokens already accepted as current before sending. The instance registers
 * itself as an auth delegate on construction, so each later login re-runs registration when push
 * is enabled. Server calls run in the application scope on the IO dispatcher.
 */
package ru.calvovel.android.notifications.server

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.push.domain.usecase.DeactivateCurrentPushTokenUseCase
import ru.calvovel.android.push.domain.usecase.IsCurrentTokenValidUseCase
import ru.calvovel.android.push.domain.usecase.SendNewPushTokenUseCase

class ServerPushHelper(private val currentActivityProvider: CurrentActivityProvider,
                       private val isCurrentTokenValidUseCase: IsCurrentTokenValidUseCase,
                       private val sendNewPushTokenUseCase: SendNewPushTokenUseCase,
                       private val deactivateCurrentPushTokenUseCase : DeactivateCurrentPushTokenUseCase,
                       private val preferences: LTPreferences,
                       private val authProvider: AuthProvider,
                       private val logger: Logger,
                       private val applicationScopeProvider: ApplicationScopeProvider,
                       private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
                       private val appConfigurationProvider: AppConfigurationProvider): UserAuthDelegate {

    init {
        // Registering here means userDidLogin reaches this instance for every login after
        // construction.
        authProvider.addDelegate(this)
    }

    fun checkIfTokenSendToServer(token: String) {
        // The token goes to analytics before the authorization check, so it is forwarded even when
        // no user is logged in.
        Analytics.appAnalytics.updateTokenForAppsflyer(token)
        val user = authProvider.isAuthorized()
        if (!user) {
            logger.d("User is null. Doesn't sent token")
            return
        }
        // A token the use case reports as current stops here, so repeated calls with the same
        // token do not resend it.
        if (isCurrentTokenValidUseCase(token)) {
            logger.d("Token has already been sent to litres server")
            return
        }
        // Runs in the application scope on the IO dispatcher so the send outlives the calling
        // screen; a Left or null result is dropped silently.
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            when (sendNewPushTokenUseCase(token)) {
                is Either.Right -> logger.d("Token sent to server success")
                is Either.Left, null -> {}
            }
        }
    }

    fun checkPushTokenRegistration() {
        // Push counts as enabled when the preference has never been written, since the default is
        // true.
        var pushEnabled = preferences.getBoolean("RegistrationIntentService.PUSH_ENABLED", true)
        if (pushEnabled) {
            val user = authProvider.isAuthorized()
            if (user) {
                logger.d("Authorized, start check FCM token")
                // Unauthorized users get no token fetch at all, while the disabled branch below
                // deactivates regardless of authorization.
                registerFirebase()
            }
        } else {
            unregisterFirebase()
        }
    }

    fun registerFirebase() {
        logger.d("Try register FCM")
        // Without Google Play Services the method returns silently: no token request and no
        // failure event.
        val available = currentActivityProvider.currentActivityOrApplicationContext().isGooglePlayServicesAvailable()
        if (!available) {
            return
        }
        logger.d("Start get FCM token")
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener {
                if (!it.isSuccessful) {
                    logger.e("Fetching FCM registration token failed")
                    // A failed fetch is only logged and tracked; nothing retries here, so the next
                    // registration attempt must come from another caller or a later login.
                    KoinJavaComponent.get<AnalyticManager>(AnalyticManager::class.java).trackEvent(
                        "registerPushProviderFirebaseTokenFailed",
                        emptyMap()
                    )
                    return@addOnCompleteListener
                }
                val token = it.result
                checkIfTokenSendToServer(token)
            }
    }

    fun unregisterFirebase() {
        applicationScopeProvider.applicationScope.launch (coroutineDispatcherProvider.io()) {
            logger.d("Start unregister FCM token")
            val pushClearResult = deactivateCurrentPushTokenUseCase(false, null)
            when (pushClearResult) {
                is Either.Right -> logger.d("LTServerPushHelper. FCM token unregistered")
                is Either.Left -> logger.e("LTServerPushHelper. Failed to unregister FCM token")
                // A null result is ignored without logging, unlike Left.
                null -> {}
            }
        }
    }

    override fun userDidLogin() {
        // Same default as checkPushTokenRegistration; authorization is not checked here, but
        // checkIfTokenSendToServer still checks it once the token arrives.
        var pushEnabled = preferences.getBoolean("RegistrationIntentService.PUSH_ENABLED", true)
        if (pushEnabled) {
            registerFirebase()
        }
    }

    override fun didFailToLogin(login: String, errorCode: Int, reason: String) {}

    /**
     * Logout does nothing here, so the token on the server is left as it is.
     */
    override fun userDidLogout(loginUser: User?) {}
}
