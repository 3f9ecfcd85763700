/*
 * Signs the current user out in a single suspend sequence. It first marks a logout as in progress
 * and stops network traffic. It then wipes the user's stored data, caches, preferences and
 * credentials, notifies listeners, and clears the progress status. Every step runs in the caller's
 * coroutine in the written order, except the last, which is launched on the account scope so that
 * an automatic user is created in the background. The class holds no state of its own; everything
 * it changes lives in the injected stores and providers.
 */
package ru.calvovel.android.cleardata.domain

import android.content.Context
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import ru.calvovel.android.account.UserAccountScope
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.account.domain.credentials.ClearUserAuthCredentialsUseCase
import ru.calvovel.android.account.domain.user.DeleteUserUseCase
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.managers.AuthorizationNotifyProvider
import ru.calvovel.android.account.managers.LoginLogoutProgressStatus
import ru.calvovel.android.bookcompletestatus.domain.repository.NotSyncedBookCompleteStatusRepository
import ru.calvovel.android.cleardata.domain.usecase.DropPushTokenScenario
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.datasource.ProtoDataStore
import ru.calvovel.android.downloadedbook.domain.DeleteDownloadedBooksUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.interaction.dependency.NetworkFoundationDependency
import ru.calvovel.android.network.helper.LTDomainHelper
import ru.calvovel.android.playersettings.usecase.ClearPlayerSettingsUseCase
import ru.calvovel.android.purchases.pendingorders.domain.usecase.ClearPendingOrdersUseCase
import ru.calvovel.android.readeronboarding.domain.ClearSettingsOnboardingDataUseCase
import ru.calvovel.android.shared.adsfree.domain.usecase.ClearAdsFreeStatusCacheUseCase
import ru.calvovel.android.shared.lastopenedbook.domain.LastOpenedBookRepository
import ru.calvovel.android.subscription.belverex.domain.usecase.ClearCachedBelverexUseCase
import ru.calvovel.android.subscription.litres.domain.usecase.ClearLitresSubscriptionUseCase

/**
 * Scenario of logging out the current user.
 */
class LogoutScenario(
    private val clearDatabaseLogoutScenario: ClearDatabaseLogoutScenario,
    private val deleteUserUseCase: DeleteUserUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val domainHelper: LTDomainHelper,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val accountDependencyProvider: AccountDependencyProvider,
    private val authorizationNotifyProvider: AuthorizationNotifyProvider,
    private val userAccountScope: UserAccountScope,
    private val networkFoundationDependency: NetworkFoundationDependency,
    private val prefs: LTPreferences,
    private val appAnalytics: AppAnalytics,
    private val getContext: () -> Context,
    private val logger: Logger,
    private val protoDataStore: ProtoDataStore,
    private val notSyncedBookCompleteStatusRepository: NotSyncedBookCompleteStatusRepository,
    private val deleteDownloadedBooksUseCase: DeleteDownloadedBooksUseCase,
    private val clearLitresSubscriptionUseCase: ClearLitresSubscriptionUseCase,
    private val clearSettingsOnboardingDataUseCase: ClearSettingsOnboardingDataUseCase,
    private val clearPlayerSettingsUseCase: ClearPlayerSettingsUseCase,
    private val clearCachedBelverexUseCase: ClearCachedBelverexUseCase,
    private val clearAdsFreeStatusCacheUseCase: ClearAdsFreeStatusCacheUseCase,
    private val clearPendingOrdersUseCase: ClearPendingOrdersUseCase,
    private val dropPushTokenScenario: DropPushTokenScenario,
    private val clearUserAuthCredentialsUseCase: ClearUserAuthCredentialsUseCase,
    private val lastOpenedBookRepository: LastOpenedBookRepository,
    private val dispatcherProvider: CoroutineDispatcherProvider
) {

    // Returns without doing anything when no user is stored, or when the stored user is automatic
    // and logoutAutoUser is false; for example, invoke(false) with an auto user returns at once,
    // while invoke(true) logs that user out too.
    suspend operator fun invoke(
        logoutAutoUser: Boolean
    ) {
        val user = getUserUseCase() ?: return
        if (user.isAutoUser && !logoutAutoUser) return
        // The Logout status is set before any clearing, so observers see a logout in progress
        // while data is being wiped; it is cleared only near the end.
        accountDependencyProvider.tryCreateLoginLogoutStatus(LoginLogoutProgressStatus.Logout(user.login))
        // Running requests are cancelled before any local store below is cleared.
        networkFoundationDependency.cancelAllRequests()
        clearCachedBelverexUseCase()
        logger.i("logs4support::", "User logout started for ${user.login}")

        appAnalytics.trackEvent(
            "Account_and_my_books",
            "Logout",
            "logout via litres"
        )
        // Resets the incremental-load time in the proto data store, so a later incremental load
        // does not start from this user's last saved time.
        clearLastUpdateTime()

        notSyncedBookCompleteStatusRepository.clearStorage()
        // The user record is deleted here, then credentials are cleared, and only after that are
        // downloaded books and the database wiped.
        deleteUserUseCase()

        clearUserAuthCredentialsUseCase()

        deleteDownloadedBooksUseCase()
        clearDatabaseLogoutScenario()

        // Only the read-free configuration sets the coupon_error flag and drops the cached
        // ads-free status; other configurations skip both.
        if (appConfigurationProvider.getAppConfiguration().isReadFree()) {
            prefs.putBoolean("coupon_error", true)
            clearAdsFreeStatusCacheUseCase()
        }
        clearPendingOrdersUseCase()

        domainHelper.setBaseDomainLitres()
        logger.i("logs4support::", "User logout completed.")
        accountDependencyProvider.userPicManagerClearCache()

        // Listeners receive the user read at the start, which is still in hand even though the
        // stored user was deleted above.
        authorizationNotifyProvider.notifyUserDidLogout(user = user)

        clearLitresSubscriptionUseCase()

        accountDependencyProvider.adsUtilsClearGdprResult(getContext())
        prefs.remove("get_user_info")
        prefs.remove("fourBookOfferMode")
        lastOpenedBookRepository.clearClosedAndOpenedBook()
        clearSettingsOnboardingDataUseCase()
        clearPlayerSettingsUseCase()
        // Also receives the captured user, because the stored one is gone by this point.
        dropPushTokenScenario(user)
        // Clears the status set at the start, so observers see the logout as finished before the
        // automatic user exists.
        accountDependencyProvider.clearLoginLogoutStatus()

        // Launched on the IO dispatcher and not awaited, so invoke returns before the automatic
        // user is created.
        userAccountScope.launch(dispatcherProvider.io()) {
            accountDependencyProvider.createAutoUser()
            // Cancels every child coroutine of the account scope once creation finishes; this
            // launched coroutine is itself such a child.
            userAccountScope.coroutineContext.cancelChildren()
        }
    }

    // Suspends because the data store reset it wraps is a suspend call.
    private suspend fun clearLastUpdateTime() {
        protoDataStore.resetTimeForIncrementalLoad()
    }
}
