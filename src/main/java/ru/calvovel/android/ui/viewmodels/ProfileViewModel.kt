package ru.calvovel.android.ui.viewmodels

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.UnstableApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.adultdialog.domain.GetCachedValueOfUserSettingSafeModeUseCase
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.commons.di.CustomTabsOpen
import ru.calvovel.android.commons.di.SubscriptionHelperWrapper
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.ProfileBannerDomain
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.UserSettingSafeModeDomainModel
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.domain.profile.GetSubscriptionScreenDataScenario
import ru.calvovel.android.downloader.helpers.LtDownloadHelper
import ru.calvovel.android.homepage.domain.usecase.CallRefreshHomepageUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.models.FilterManager
import ru.calvovel.android.news.domain.GetCountUnreadNewsUseCase
import ru.calvovel.android.news.domain.NewsNotificationLabelEnabledUseCase
import ru.calvovel.android.oldbonus.domain.usecase.IsOldBonusProgramActiveUseCase
import ru.calvovel.android.player.shared.domain.usecase.PauseAudioBookUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.ChangeWifiOnlySettingUseCase
import ru.calvovel.android.playerx.sdcard.domain.usecase.ChangeDirectoryAudiobookUseCase
import ru.calvovel.android.playerx.sdcard.domain.usecase.IsDownloadOnSdCardUseCase
import ru.calvovel.android.playerx.sdcard.domain.usecase.IsSdCardSupportedUseCase
import ru.calvovel.android.ui.profile.domain.scenario.CloseProfileBannerScenario
import ru.calvovel.android.ui.profile.domain.scenario.GetProfileBannerScenario
import ru.calvovel.android.ui.profile.domain.scenario.ResetProfileBannerScenario

class ProfileViewModel(private val getCountUnreadNewsUseCase: GetCountUnreadNewsUseCase,
                       private val newsNotificationLabelEnabledUseCase: NewsNotificationLabelEnabledUseCase,
                       private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
                       private val refreshHomepageUseCase: CallRefreshHomepageUseCase,
                       private val ltCurrencyManager: LTCurrencyManager,
                       private val ltLocaleHelper: LTLocaleHelper,
                       private val filterManager: FilterManager,
                       private val changeWifiOnlySettingUseCase: ChangeWifiOnlySettingUseCase,
                       private val logger: Logger,
                       private val isSdCardSupportedUseCase: IsSdCardSupportedUseCase,
                       private val isDownloadOnSdCardUseCase: IsDownloadOnSdCardUseCase,
                       private val changeDirectoryAudiobookUseCase: ChangeDirectoryAudiobookUseCase,
                       private val pauseAudioBookUseCase: PauseAudioBookUseCase,
                       private val subscriptionHelperWrapper: SubscriptionHelperWrapper,
                       private val currentTimeProvider: CurrentTimeProvider,
                       private val getSubscriptionScreenDataScenario: GetSubscriptionScreenDataScenario,
                       private val getCachedValueOfUserSettingSafeModeUseCase: GetCachedValueOfUserSettingSafeModeUseCase,
                       private val customTabsOpen: CustomTabsOpen,
                       private val  getProfileBannerScenario: GetProfileBannerScenario,
                       private val closeProfileBannerScenario: CloseProfileBannerScenario,
                       private val accountManager: AccountManager,
                       private val resetProfileBannerScenario: ResetProfileBannerScenario,
                       private val isOldBonusProgramActiveUseCase: IsOldBonusProgramActiveUseCase) : ViewModel() {

    private val notificationCountState = MutableLiveData<ProfileNotificationState>()
    val unreadNotificationCount: LiveData<ProfileNotificationState> = notificationCountState

    private val subscriptionScreenState = MutableLiveData<SubscriptionScreenDataState>()
    val subscriptionScreenLiveData: LiveData<SubscriptionScreenDataState> = subscriptionScreenState
    private val bannerState = MutableStateFlow<ProfileBannerDomain>(ProfileBannerDomain.None)
    val bannerFlow = bannerState as Flow<ProfileBannerDomain>
    private val oldBonusActiveState = MutableStateFlow(false)
    val oldBonusActiveFlow = oldBonusActiveState as Flow<Boolean>

    // The delegate is held in a field so the same instance can be removed in onCleared; the
    // account manager keeps it registered until then.
    @Keep
    private val accountManagerDelegate = object  : UserAuthDelegate {

        override fun userDidLogin() {
            refreshProfileState()
        }

        // The banner state is reset before refreshing, so refreshProfileState reads banner data
        // that no longer belongs to the logged-out user.
        override fun userDidLogout(logoutUser: User, loginUser: User?) {
            resetProfileBannerScenario()
            refreshProfileState()
        }

        override fun didFailToLogin(login: String, errorCode: Int, reason: String) {
            //nothing
        }
    }

    init {
        accountManager.addDelegate(accountManagerDelegate)

        // collectLatest drops work for an older count when a newer one arrives; the label setting
        // is read again for every count, so a change to it shows only with the next emitted count.
        viewModelScope.launch {
            getCountUnreadNewsUseCase()
                .collectLatest { count ->
                    val enabled: Boolean = newsNotificationLabelEnabledUseCase()
                    notificationCountState.value = toNotificationLabel(count, enabled)
                }
        }

        refreshProfileState()
    }

    // Counts above 99 show "99+" and always keep the dot when enabled; for 0..99 the text is the
    // plain count and the dot needs a positive count as well. Example: 150 gives "99+", 0 gives
    // "0" with no dot.
    internal fun toNotificationLabel(count: Int, enabled: Boolean): ProfileNotificationState {
        return if (count > 99) {
            ProfileNotificationState(text = "99+", dotVisble = enabled)
        } else {
            ProfileNotificationState(text = count.toString(), dotVisble = count > 0 && enabled)
        }
    }

    // Called from init, from login and logout callbacks and after closing a banner, so both flows
    // always reflect the current account.
    private fun refreshProfileState() {
        oldBonusActiveState.value = isOldBonusProgramActiveUseCase()
        bannerState.value = getProfileBannerScenario()
    }

    fun changeInterfaceLanguage(languageCode: Int) {
        // Nothing happens when the language is unchanged, which avoids a needless homepage
        // refresh.
        if (ltLocaleHelper.getCurrentLanguage() != languageCode) {
            ltLocaleHelper.setCurrentLanguage(languageCode)
            // The language map is rebuilt after the new language is stored and before the homepage
            // refresh, so the refresh uses the new language.
            filterManager.initLangMap()
            refreshHomepageUseCase()
        }
    }

    @UnstableApi
    fun changeWifiOnlySetting(checked: Boolean) {
        changeWifiOnlySettingUseCase(checked)
        // The setting is stored through the use case and also passed straight to LtDownloadHelper
        // so downloads follow it without waiting.
        LtDownloadHelper.setDownloadOverWifi(checked)
    }

    fun getCurrentUserSettingSafeMode(): UserSettingSafeModeDomainModel = getCachedValueOfUserSettingSafeModeUseCase()

    fun getDataForSubscriptionScreen() {
        // Loading is set synchronously before the coroutine starts, so observers see it before
        // Ready.
        subscriptionScreenState.value = SubscriptionScreenDataState.Loading
        viewModelScope.launch {
            subscriptionScreenState.value = SubscriptionScreenDataState.Ready(getSubscriptionScreenDataScenario())
        }
    }

    // No subscription counts as inactive; one whose validTill equals the current time is already
    // expired.
    fun hasActiveLitresSubscription(): Boolean {
        return subscriptionHelperWrapper.getLitresSubscription(true)?.let {
            it.validTill > currentTimeProvider.getCurrentTime()
        } ?: false
    }

    fun isDownloadOnSdCard(): Boolean {
        return isDownloadOnSdCardUseCase()
    }

    // Returns the last value set by refreshProfileState, not a fresh query.
    fun isOldBonusProgramActive() = oldBonusActiveState.value

    fun isSdCardSupported(): Boolean {
        return isSdCardSupportedUseCase()
    }

    override fun onCleared() {
        super.onCleared()
        accountManager.removeDelegate(accountManagerDelegate)
    }

    // The banner is closed first and the state refreshed afterwards, so bannerState picks up
    // whatever banner the scenario returns next.
    fun onCloseBanner(profileBannerDomain: ProfileBannerDomain) {
        closeProfileBannerScenario(profileBannerDomain)
        refreshProfileState()
    }

    fun onSdCardSave(onSdCard: Boolean, onFinished: (Boolean) -> Unit) {
        // Choosing the location already in use finishes at once with true and skips pausing
        // playback and moving files.
        if (onSdCard == isDownloadOnSdCard()) {
            onFinished(true)
            return
        }
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // Playback is paused before the directory change so the audiobook is not read while
            // its files are being moved.
            pauseAudioBookUseCase()
            val operationResult = runCatching {
                changeDirectoryAudiobookUseCase(onSdCard)
            }.onFailure {
                logger.d("Error moving audiobook")
                logger.d(it)
            }.getOrNull()

            // The result is posted back on the UI dispatcher so onFinished runs on the main
            // thread; operationResult is null when moving the audiobook directory threw, and the
            // failure is only logged.
            withContext(
                    coroutineDispatcherProvider.ui(),
                    ProfileViewModelOnSdCardSaveClosure1x1(
                            operationResult,
                            onFinished
                    )
            )
        }
    }

    fun onUrlClick(url: String) {
        customTabsOpen(url)
    }

    fun resetSubscriptionScreenLiveData() {
        // Clearing to null lets observers tell an empty state apart from a stale Ready value when
        // the screen is opened again.
        subscriptionScreenState.value = null
    }

    fun setCurrency(currencyCode: String) {
        ltCurrencyManager.setCurrency(currencyCode)
        refreshHomepageUseCase()
    }
}
