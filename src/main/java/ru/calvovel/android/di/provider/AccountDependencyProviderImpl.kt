/*
 * Adapts the account module's AccountDependencyProvider to app-level services: navigation, auth
 * session holders, dialogs, caches, the current activity and static helpers. Every showAuth
 * overload ends in navigator.startAuth with a StartAuthArgs built from its arguments, and the
 * shorter overloads fill in defaults and delegate to the five-argument one. Members that read
 * CurrentActivityProvider skip their UI work or return false when it yields no activity.
 * Login/logout progress state is kept in AuthStatusHolder; tryCreateLoginLogoutStatus sets it and
 * clearLoginLogoutStatus resets it to null. Most other members are one-line delegates to a use
 * case, repository or singleton.
 */
package ru.calvovel.android.di.provider

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import ru.calvovel.android.LitresApp
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.account.managers.LoginLogoutProgressStatus
import ru.calvovel.android.advertising.AdsUtils
import ru.calvovel.android.audio.R
import ru.calvovel.android.authorization.data.AuthSidHolder
import ru.calvovel.android.authorization.domain.AuthStatusHolder
import ru.calvovel.android.authorization.domain.toplevel.CreateAutoUserScenario
import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.commons.di.CommonDependencyProvider
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.AuthAdditionalInfo
import ru.calvovel.android.core.models.auth.AuthDefaultState
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.manager.LTUserPicManager
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.splash.SplashActivity
import ru.calvovel.android.subscription.operator.OperatorSubscriptionHelper
import ru.calvovel.android.subscription.operator.presentation.OperatorSubscriptionsDialogSelector
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.ui.dialogs.user.NoPasswordDialog
import ru.calvovel.android.utils.Utils
import ru.calvovel.android.utils.redirect.RedirectHelper
import ru.calvovel.search.domain.usecases.ClearSearchHistoryUseCase

/**
 * All collaborators arrive through the constructor, and the class keeps no mutable state of its
 * own.
 */
internal class AccountDependencyProviderImpl(
    private val navigator: AppNavigator,
    private val authSidHolder: AuthSidHolder,
    private val accountProvider: AccountProvider,
    private val commonDependencyProvider: CommonDependencyProvider,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val operatorSubscriptionsDialogSelector: OperatorSubscriptionsDialogSelector,
    private val bookInfoRepository: BookInfoRepository,
    private val clearSearchHistoryUseCase: ClearSearchHistoryUseCase,
    private val createAutoUserScenario: CreateAutoUserScenario,
    private val authStatusHolder: AuthStatusHolder,
    private val currentActivityProvider: CurrentActivityProvider
) : AccountDependencyProvider {
    /**
     * A null activity gives false, because a null value is never an instance of SplashActivity.
     */
    override suspend fun isSplashRunning(): Boolean = currentActivityProvider.provide() is SplashActivity

    /**
     * Only RESUMED counts: an activity that is merely STARTED, or a missing activity or lifecycle,
     * gives false.
     */
    override suspend fun currentActivityNotInBackground(): Boolean =
        currentActivityProvider.provide()?.lifecycle?.currentState == Lifecycle.State.RESUMED

    override fun checkSubscriptionIsValid(user: User) {
        // In a read-free configuration the check ends here, so no subscription dialog can be
        // shown.
        if (appConfigurationProvider.getAppConfiguration().isReadFree()) {
            return
        }
        val subscriptions = user.operatorSubscriptions
        // The selector decides from the user's operator subscriptions whether a dialog is needed;
        // the second argument is passed as null.
        operatorSubscriptionsDialogSelector.showDialogIfNeed(subscriptions, null)
    }

    override fun showAuth(
        sourceInternal: SourceInternal,
        needRequestCredential: Boolean,
    ) {
        // No login and no promo flag are passed, so additionalInfo ends up null and defaultState
        // takes the five-argument overload's default.
        showAuth(
            sourceInternal = sourceInternal,
            login = null,
            isPromo = null,
            needRequestCredential = needRequestCredential,
        )
    }

    override fun showAuthWithError(
        errorText: Int,
        sourceInternal: SourceInternal,
    ) {
        // Prefills the auth screen with the current user's login; with no user the login is passed
        // as null.
        val user = accountProvider.getUser()
        showAuth(
            sourceInternal = sourceInternal,
            login = user?.login,
            isPromo = null,
            needRequestCredential = false,
        )

        // The snackbar is shown after auth is started, on whichever activity is current at that
        // moment; with no activity the error text is dropped.
        currentActivityProvider.provide()?.let {
            commonDependencyProvider.provideExtendedUi().showSnackbarMessage(
                context = it,
                message = errorText,
            )
        }
    }

    override fun showAuth(
        sourceInternal: SourceInternal,
        email: String?,
        titleRes: Int,
        needRequestCredential: Boolean,
    ) {
        // This overload always attaches a title and forces the Login default state, and it passes
        // the email in the login field.
        val authAdditionalInfo = AuthAdditionalInfo(titleRes = titleRes)
        navigator.startAuth(
            StartAuthArgs(
                sourceInternal = sourceInternal,
                login = email,
                additionalInfo = authAdditionalInfo,
                defaultState = AuthDefaultState.Login,
                needRequestCredential = needRequestCredential,
            ),
        )
    }

    override fun showAuth(
        sourceInternal: SourceInternal,
        login: String?,
        isPromo: Boolean?,
        defaultState: AuthDefaultState,
        needRequestCredential: Boolean,
    ) {
        // Only an explicit true selects the promo title: both null and false give null
        // additionalInfo, e.g. showAuth(source, false) passes isPromo = null, so no title is set.
        val additionalInfo: AuthAdditionalInfo? = if (isPromo == true) {
            AuthAdditionalInfo(titleRes = R.string.promo_belverex_login_after_purchase_title)
        } else {
            null
        }
        navigator.startAuth(
            StartAuthArgs(
                sourceInternal = sourceInternal,
                login = login,
                additionalInfo = additionalInfo,
                defaultState = defaultState,
                needRequestCredential = needRequestCredential,
            ),
        )
    }

    override fun checkUserSubscriptionRelevance(user: User) {
        OperatorSubscriptionHelper.checkUserOperatorSubscriptionRelevance(user)
    }

    override fun runRead(context: Context?) {
        Utils.runRead(context)
    }

    override fun hasRedirect(): Boolean = RedirectHelper.getInstance().hasRedirect()

    /**
     * Read from the application singleton rather than from currentActivityProvider, which the
     * other activity checks use.
     */
    override val currentActivity: AppCompatActivity? get() = LitresApp.getInstance().currentActivity

    override val baseAuthFlowDialogLoginCode: String get() = "user-login"

    /**
     * Recomputed from the current app configuration on every access, so it is never cached here.
     */
    override val uRISchemeForApp: String get() {
        return Utils.getURISchemeForApp(appConfigurationProvider.getAppConfiguration())
    }

    override fun adsUtilsClearGdprResult(context: Context) {
        AdsUtils.clearGdprResult(context)
    }

    override fun clearCacheInBookInfoRepository() {
        bookInfoRepository.clearCache()
    }

    override suspend fun clearLoginLogoutStatus() {
        // Clears the shared status that tryCreateLoginLogoutStatus fills in AuthStatusHolder.
        authStatusHolder.loginLogoutStatus = null
    }

    override fun clearSearchHistory() {
        clearSearchHistoryUseCase.invokeJava()
    }

    override suspend fun createAutoUser() {
        createAutoUserScenario.invoke()
    }

    override fun createSnackFromReferalProgram(success: Boolean) {
        // The flag picks between the success and error strings, which are resolved through
        // application resources, not the activity's, and shown on the singleton's current
        // activity.
        Utils.showSnackbarMessage(
            LitresApp.getInstance().currentActivity,
            LitresApp.getInstance().resources.getString(if (success) R.string.success else R.string.error)
        )
    }

    override fun removeAuthSid() {
        authSidHolder.removeAuthSid()
    }

    override fun showNoPasswordDialog(data: Bundle) {
        // setState returns a more general builder type, so it is cast back to
        // NoPasswordDialog.Builder to reach build; any other builder type would throw
        // ClassCastException.
        val noPasswordDialog: NoPasswordDialog =
            (NoPasswordDialog.newBuilder().setState(data) as NoPasswordDialog.Builder)
                .build()
        // Display is handed to the dialog manager singleton rather than to a specific activity.
        LTDialogManager.getInstance().showDialog(noPasswordDialog)
    }

    /**
     * The holder's result is returned as is, including null.
     */
    override suspend fun tryCreateLoginLogoutStatus(
        newStatus: LoginLogoutProgressStatus
    ): LoginLogoutProgressStatus? =
        authStatusHolder.tryCreateLoginOrLogoutStatus(newStatus)

    override fun userPicManagerClearCache() {
        LTUserPicManager.getInstance().clearCache()
    }
}
