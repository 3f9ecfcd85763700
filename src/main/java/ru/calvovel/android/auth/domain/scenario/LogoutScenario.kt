/*
 * Logs the signed-in user out in the background, wiping account-specific data and restoring app
 * defaults. The work runs as one coroutine on the user account scope. That coroutine first checks
 * the current user, then cancels network traffic, clears sync, book, library and database data,
 * resets the base domain and several preferences, and notifies logout listeners. A completion
 * handler logs any exception or cancellation that ends the sequence early.
 */
package ru.calvovel.android.auth.domain.scenario

import android.content.Context

import kotlinx.coroutines.launch

import ru.calvovel.android.account.UserAccountScope
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.cleardata.domain.ClearDatabaseLogoutScenario
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.domain.user.UpdateUserPropUseCase
import ru.calvovel.android.account.managers.AuthorizationNotifyProvider
import ru.calvovel.android.auth.domain.usecase.DeleteDownloadedBooksUseCase
import ru.calvovel.android.auth.domain.usecase.DeleteLibraryInfoUseCase
import ru.calvovel.android.auth.domain.usecase.DeleteMyBooksDrmUseCase
import ru.calvovel.android.bookcompletestatus.domain.repository.NotSyncedBookCompleteStatusRepository
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.helper.LTDomainHelper
import ru.calvovel.android.repository.DataStoreRepository
import ru.calvovel.android.subscription.litres.domain.usecase.ClearCachedLitresSubscriptionFoundation

class LogoutScenario(
    private val catalitClient: LTCatalitClient,
    private val clearDatabaseLogoutScenario: ClearDatabaseLogoutScenario,
    private val updateUserPropUseCase: UpdateUserPropUseCase,
    private val deleteLibraryInfoUseCase: DeleteLibraryInfoUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val domainHelper: LTDomainHelper,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val accountDependencyProvider: AccountDependencyProvider,
    private val authorizationNotifyProvider: AuthorizationNotifyProvider,
    private val userAccountScope: UserAccountScope,
    private val prefs: LTPreferences,
    private val appAnalytics: AppAnalytics,
    private val getContext: () -> Context,
    private val logger: Logger,
    private val deleteMyBooksDrmUseCase: DeleteMyBooksDrmUseCase,
    private val dataStoreRepository: DataStoreRepository,
    private val notSyncedBookCompleteStatusRepository: NotSyncedBookCompleteStatusRepository,
    private val deleteDownloadedBooksUseCase: DeleteDownloadedBooksUseCase,
    private val clearCachedLitresSubscriptionFoundation: ClearCachedLitresSubscriptionFoundation

) {
    /**
     * Returns at once because the work runs in a coroutine launched on userAccountScope, so
     * callers cannot wait for the cleanup to finish. A null removeDrmBooks defers to the school
     * configuration flag.
     */
    operator fun invoke(removeDrmBooks: Boolean? = null) {
        userAccountScope.launch {
            val currentUser = getUserUseCase.invoke()
            // With no stored user or an auto user, nothing is cleared or logged. This early return
            // counts as normal completion, so the failure log below stays silent.
            if (currentUser == null || currentUser.isAutoUser) {
                return@launch
            }
            // In-flight requests are cancelled before any local data is removed.
            catalitClient.cancelAllRequests()
            logger.i("logs4support:: ", "User logout started for ${currentUser.login}")
            appAnalytics.trackEvent(
                "Account_and_my_books",
                "Logout",
                "logout via litres"
            )
            dataStoreRepository.resetTimeForIncrementalLoad()
            notSyncedBookCompleteStatusRepository.clearStorage()
            // The explicit argument wins over the configuration. For example, false skips DRM
            // deletion even in a school build, while null deletes only when isSchool is true.
            if (removeDrmBooks ?: appConfigurationProvider.appConfiguration.isSchool) {
                deleteMyBooksDrmUseCase.invoke()
            }
            // Library records are removed only for users flagged as library users.
            if (currentUser.isLibraryUser) {
                deleteLibraryInfoUseCase.invoke()
            }
            updateUserPropUseCase.invoke(UpdateUserPropUseCase.Param.DeleteUser)
            deleteDownloadedBooksUseCase.invoke()
            clearDatabaseLogoutScenario.invoke()
            // In read-free builds the coupon_error flag is set to true, not cleared.
            if (appConfigurationProvider.appConfiguration.isReadFree) {
                prefs.putBoolean("coupon_error", true)
            }
            domainHelper.setBaseDomainLitres()
            // "Completed" is logged before the remaining preference removals and notifications. A
            // failure after this line still reaches the completion handler.
            logger.i("logs4support:: ", "User logout completed.")
            prefs.remove("ru.calvovel.android.subscription.dont_remind")
            prefs.remove("ru.calvovel.android.banner.megafon")
            prefs.remove("ru.calvovel.android.domain.megafon")
            prefs.remove("ru.calvovel.android.PREF_READ_FREE_MEGAFON_READ_APP_SHOWN")
            accountDependencyProvider.userPicManagerClearCache()
            // Listeners receive the user object captured at the start, even though that user's
            // stored record was already deleted above.
            authorizationNotifyProvider.notifyUserDidLogout(currentUser)
            clearCachedLitresSubscriptionFoundation.invoke()
            accountDependencyProvider.adsUtilsClearGdprResult(getContext())
            prefs.remove("get_user_info")
            // The school login redirect is the final step, after all cleanup and notifications.
            if(appConfigurationProvider.appConfiguration.isSchool) {
                accountDependencyProvider.redirectToSchoolLogin()
            }
        }.invokeOnCompletion { cause ->
            cause?.let { logger.i("logs4support:: ", "User logout failed: $it") }
        }
    }
}
