/*
 * Keeps the user's safe-mode setting, which hides adult content, in step with the server and tells
 * registered delegates when it changes. A login triggers a sync, and the turn-on and turn-off
 * calls go through the set use case. Both paths end in handleSafeModeTransition. It classifies the
 * old and new values, discards the book list cache when a refresh is suggested, and notifies
 * delegates on the UI dispatcher. Network work runs in an IO-dispatcher scope and is skipped when
 * the checker reports no connection. The read methods use only cached or remote-config values.
 */
package ru.calvovel.android.adultdialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.adultdialog.analytics.SafeModeAnalytics
import ru.calvovel.android.adultdialog.domain.GetCachedValueOfUserSettingSafeModeUseCase
import ru.calvovel.android.adultdialog.domain.SetUserSettingSafeModeUseCase
import ru.calvovel.android.adultdialog.domain.SyncUserSettingSafeModeResult
import ru.calvovel.android.adultdialog.domain.SyncUserSettingSafeModeUseCase
import ru.calvovel.android.commons.di.CommonDependencyStorage
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.commons.helpers.DelegatesHolder
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.di.managers.BookListManager
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.UserSettingSafeModeDomainModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.remoteconfig.RemoteConfig

/*
    Description: Manager for handling 18+ content restrictions (safe mode)
*/
class AdultContentManager (
    private val networkChecker: NetworkChecker,
    authProvider: AuthProvider,
    private val bookListManager: BookListManager,
    private val remoteConfig: RemoteConfig,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val syncUserSettingSafeModeUseCase: SyncUserSettingSafeModeUseCase,
    private val setUserSettingSafeModeUseCase: SetUserSettingSafeModeUseCase,
    private val getCachedValueOfUserSettingSafeModeUseCase: GetCachedValueOfUserSettingSafeModeUseCase,
    private val safeModeAnalytics: SafeModeAnalytics,
) : UserAuthDelegate {

    /**
     * Each ordered pair of different setting values has its own object, and any equal pair maps to
     * NoTransition, so the nine possible pairs reduce to seven objects.
     */
    sealed class SafeModeStateTransitionType {
        /* Transitions from enabled state */
        data object FromEnabledToDisabled : SafeModeStateTransitionType()
        data object FromEnabledToUnspecified : SafeModeStateTransitionType()

        /* Transitions from disabled state */
        data object FromDisabledToEnabled : SafeModeStateTransitionType()
        data object FromDisabledToUnspecified : SafeModeStateTransitionType()

        /* Transitions from unspecified state */
        data object FromUnspecifiedToEnabled : SafeModeStateTransitionType()
        data object FromUnspecifiedToDisabled : SafeModeStateTransitionType()

        /* Same state - no transition */
        data object NoTransition : SafeModeStateTransitionType()
    }

    /**
     * Derived from the transition type in handleSafeModeTransition. NeedRefresh is the only action
     * that also discards the book list cache before delegates are told.
     */
    sealed class SuggestedAction {
        data object NeedRefresh : SuggestedAction()
        data object NeedOnlyRedrawWithNoLimitations : SuggestedAction()
        data object NeedOnlyRedrawWithLimitations : SuggestedAction()
        data object NoActionNeeded : SuggestedAction()
    }

    /**
     * Note the inversion: "off" is 1 and "on" is 0, with -1 for no value.
     */
    companion object {
        const val ADULT_CONTENT_OFF = 1
        const val ADULT_CONTENT_ON = 0
        const val NO_VALUE = -1
    }

    /**
     * Called on the UI dispatcher after every handled transition, NoTransition included, so
     * implementations should check suggestedAction before doing work.
     */
    interface Delegate {
        fun onAdultContentSettingChanged(
            safeModeStateTransitionType: SafeModeStateTransitionType,
            suggestedAction: SuggestedAction,
        )
    }

    /**
     * handleSafeModeTransition prunes nulled entries here before each round of notifications.
     */
    internal val delegatesHolder = DelegatesHolder<Delegate>()

    /**
     * Use cases are launched here, so they run off the main thread; UI calls switch over with
     * withContext.
     */
    private val coroutineScope = CoroutineScope(dispatcherProvider.io())

    /**
     * Registering in init means every instance receives login callbacks from the moment it is
     * built.
     */
    init {
        authProvider.addDelegate(this)
    }

    /**
     * Only a login starts a sync; logout and failed logins leave the stored setting and delegates
     * untouched.
     */
    override fun userDidLogin() {
        syncUserSettingSafeMode()
    }

    override fun userDidLogout(loginUser: User?) {
    }

    override fun didFailToLogin(login: String, errorCode: Int, reason: String) {
    }

    fun addDelegate(delegate: Delegate) {
        delegatesHolder.add(delegate)
    }


    fun removeDelegate(delegate: Delegate) {
        delegatesHolder.remove(delegate)
    }

    /**
     * Without a connection this returns silently: no sync, no delegate call. A failed use case
     * result is also ignored.
     */
    fun syncUserSettingSafeMode() {
        if (networkChecker.hasConnection()) {
            coroutineScope.launch {
                val result = syncUserSettingSafeModeUseCase()
                when (result) {
                    is Either.Left -> {
                        // TODO: handle something for failure
                    }

                    is Either.Right -> {
                        // For a remote-to-local update, the transition runs from the local value
                        // before the update to the remote value. For a local-to-remote push, the
                        // previous value is taken as NOT_SPECIFIED. So a local ENABLED gives
                        // FromUnspecifiedToEnabled and a refresh, while a local DISABLED gives
                        // only a redraw without limitations.
                        val syncResult = result.value
                        when (syncResult) {
                            is SyncUserSettingSafeModeResult.UpdateLocalFromRemote -> {
                                // Update local setting from remote
                                handleSafeModeTransition(
                                    syncResult.localValueBeforeUpdate,
                                    syncResult.remoteValue
                                )
                            }

                            is SyncUserSettingSafeModeResult.UpdatedRemoteFromLocal -> {
                                // Remote was updated with local value
                                handleSafeModeTransition(
                                    UserSettingSafeModeDomainModel.NOT_SPECIFIED,
                                    syncResult.localValue
                                )
                            }

                            // No transition is handled here, so delegates are not notified.
                            SyncUserSettingSafeModeResult.NotSpecifiedOnLocalNorRemote -> {
                                // No action needed.
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The logic is inverted: safe mode ENABLED means adult content is not allowed. A NOT_SPECIFIED
     * value counts as allowed. Only the cached value is read, never the network.
     */
    fun isAdultContentEnabled(): Boolean {
        return when (getCachedValueOfUserSettingSafeModeUseCase()) {
            UserSettingSafeModeDomainModel.ENABLED -> false
            UserSettingSafeModeDomainModel.DISABLED -> true
            UserSettingSafeModeDomainModel.NOT_SPECIFIED -> true
        }
    }

    /**
     * Reads a primitive long array from remote config under this key. A missing array gives false.
     * For example, genre 5 against [3, 5] gives true, and against [3] gives false.
     */
    fun isForbbidenGenre(genreId: Long): Boolean {
        return remoteConfig.getObjectArray(
            Long::class.javaPrimitiveType!!,
            "forbidden_genre_ids"
        )?.contains(genreId) ?: false
    }

    fun turnOffSafeMode(analyticSourceLabel: String) {
        changeSafeModeSetting(UserSettingSafeModeDomainModel.DISABLED, analyticSourceLabel)
    }

    fun turnOnSafeMode(analyticSourceLabel: String) {
        changeSafeModeSetting(UserSettingSafeModeDomainModel.ENABLED, analyticSourceLabel)
    }

    /**
     * Without a connection, the progress dialog is closed and the snackbar is shown on the calling
     * thread. Inside the coroutine, the same two calls first switch to the UI dispatcher.
     */
    private fun changeSafeModeSetting(
        newValue: UserSettingSafeModeDomainModel,
        analyticSourceLabel: String
    ) {
        if (networkChecker.hasConnection()) {
            coroutineScope.launch {
                // On failure, the progress dialog is closed and the network error snackbar is
                // shown on the UI dispatcher. The stored value and delegates are left untouched.
                when (val result = setUserSettingSafeModeUseCase(analyticSourceLabel, newValue)) {
                    is Either.Left -> {
                        // The coroutine runs on IO, so these UI calls must move to the UI
                        // dispatcher.
                        withContext(dispatcherProvider.ui()) {
                            CommonDependencyStorage.commonDependencyProvider.provideExtendedUi().closeProgressDialog()
                            // Show network error
                            CommonDependencyStorage.commonDependencyProvider.provideExtendedUi()
                                .showNetworkErrorSnackbar()
                        }
                    }

                    is Either.Right -> {
                        // The transition uses the previous and new values the use case returns,
                        // not the requested value. If the setting already matched, the result is
                        // NoTransition.
                        val rightValue = result.value
                        handleSafeModeTransition(rightValue.previousValue, rightValue.newValue)
                        // The analytics flag is true only when the resulting value is ENABLED.
                        safeModeAnalytics.sendSafeModeChangedEvent(rightValue.newValue == UserSettingSafeModeDomainModel.ENABLED)
                    }
                }
            }
        } else {
            CommonDependencyStorage.commonDependencyProvider.provideExtendedUi().closeProgressDialog()
            // Show network error
            CommonDependencyStorage.commonDependencyProvider.provideExtendedUi().showNetworkErrorSnackbar()
        }
    }

    /**
     * Both nested whens are exhaustive over the enum, so adding a setting value forces both tables
     * to be updated. For example, DISABLED to NOT_SPECIFIED gives FromDisabledToUnspecified and
     * then NeedOnlyRedrawWithLimitations, with no cache discard. ENABLED to NOT_SPECIFIED gives
     * NeedRefresh.
     */
    private fun handleSafeModeTransition(
        previousValue: UserSettingSafeModeDomainModel,
        newValue: UserSettingSafeModeDomainModel
    ) {
        // Determine transition type
        val transitionType = when (previousValue) {
            UserSettingSafeModeDomainModel.ENABLED -> when (newValue) {
                UserSettingSafeModeDomainModel.ENABLED -> SafeModeStateTransitionType.NoTransition
                UserSettingSafeModeDomainModel.DISABLED -> SafeModeStateTransitionType.FromEnabledToDisabled
                UserSettingSafeModeDomainModel.NOT_SPECIFIED -> SafeModeStateTransitionType.FromEnabledToUnspecified
            }

            UserSettingSafeModeDomainModel.DISABLED -> when (newValue) {
                UserSettingSafeModeDomainModel.ENABLED -> SafeModeStateTransitionType.FromDisabledToEnabled
                UserSettingSafeModeDomainModel.DISABLED -> SafeModeStateTransitionType.NoTransition
                UserSettingSafeModeDomainModel.NOT_SPECIFIED -> SafeModeStateTransitionType.FromDisabledToUnspecified
            }

            UserSettingSafeModeDomainModel.NOT_SPECIFIED -> when (newValue) {
                UserSettingSafeModeDomainModel.ENABLED -> SafeModeStateTransitionType.FromUnspecifiedToEnabled
                UserSettingSafeModeDomainModel.DISABLED -> SafeModeStateTransitionType.FromUnspecifiedToDisabled
                UserSettingSafeModeDomainModel.NOT_SPECIFIED -> SafeModeStateTransitionType.NoTransition
            }
        }

        // Determine suggested action
        val suggestedAction = when (transitionType) {
            is SafeModeStateTransitionType.FromEnabledToDisabled,
            is SafeModeStateTransitionType.FromDisabledToEnabled,
            is SafeModeStateTransitionType.FromEnabledToUnspecified,
            is SafeModeStateTransitionType.FromUnspecifiedToEnabled,
                -> SuggestedAction.NeedRefresh


            is SafeModeStateTransitionType.FromUnspecifiedToDisabled -> SuggestedAction.NeedOnlyRedrawWithNoLimitations
            SafeModeStateTransitionType.FromDisabledToUnspecified -> SuggestedAction.NeedOnlyRedrawWithLimitations

            SafeModeStateTransitionType.NoTransition -> SuggestedAction.NoActionNeeded
        }

        // The cache is discarded on the calling thread before delegates are launched, so a refresh
        // triggered by a delegate cannot read lists built under the old setting.
        if (suggestedAction == SuggestedAction.NeedRefresh) {
            bookListManager.discardBookListManagerCache()
        }

        delegatesHolder.removeNulled()

        // Notification runs in a newly launched coroutine, so this method returns before any
        // delegate is called.
        coroutineScope.launch {
            withContext(dispatcherProvider.ui()) {
                delegatesHolder.forEach {
                    it.onAdultContentSettingChanged(
                        safeModeStateTransitionType = transitionType,
                        suggestedAction = suggestedAction,
                    )
                }
            }
        }
    }
}
