/*
 * Holds the profile screen's state and turns its user actions into calls on use cases and
 * scenarios. It exposes five observable streams: the unread-news label and subscription-screen
 * state as LiveData, and the banner list, my-subscriptions visibility and subscription-button
 * visibility as flows, each backed by a mutable holder. The init block registers listeners with
 * the account manager, the interface and content language observers and the currency provider. It
 * also starts collecting unread news and account info, and loads banners and subscription
 * visibility once. Later, login and logout recompute both banners and button visibility, an
 * interface language change recomputes banners, and a currency or content language change
 * recomputes button visibility. Most work is launched in viewModelScope on the IO dispatcher, and
 * results are written to StateFlows or handed back through withContext on the UI dispatcher.
 */
package ru.calvovel.android.profile.presentation.profile

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Currency
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.account.domain.usecase.GetAccountInfoUseCase
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.adultdialog.domain.GetCachedValueOfUserSettingSafeModeUseCase
import ru.calvovel.android.bonusannounce.domain.IsBonusScreenActiveUseCase
import ru.calvovel.android.commons.di.CustomTabsOpen
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.ProfileBannerDomain
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.UserSettingSafeModeDomainModel
import ru.calvovel.android.currency.CurrencyNotifyDelegate
import ru.calvovel.android.currency.CurrencyNotifyProvider
import ru.calvovel.android.currency.InterfaceLanguageCallback
import ru.calvovel.android.currency.InterfaceLanguageObserver
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.downloader.helpers.LtDownloadHelper
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.observer.language.ContentLanguageCallback
import ru.calvovel.android.network.observer.language.ContentLanguageObserver
import ru.calvovel.android.news.domain.GetCountUnreadNewsUseCase
import ru.calvovel.android.news.domain.NewsNotificationLabelEnabledUseCase
import ru.calvovel.android.performance.interaction.tracker.ProfilePerformanceTracker
import ru.calvovel.android.player.shared.domain.usecase.PauseAudioBookUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.ChangeWifiOnlySettingUseCase
import ru.calvovel.android.playerx.sdcard.domain.usecase.ChangeDirectoryAudiobookUseCase
import ru.calvovel.android.playerx.sdcard.domain.usecase.IsDownloadOnSdCardUseCase
import ru.calvovel.android.playerx.sdcard.domain.usecase.IsSdCardSupportedUseCase
import ru.calvovel.android.profile.analytics.ProfileAnalytics
import ru.calvovel.android.profile.domain.scenario.CloseProfileBannerScenario
import ru.calvovel.android.profile.domain.scenario.GetProfileBannerScenario
import ru.calvovel.android.profile.domain.scenario.SubscriptionButtonVisibilityScenario
import ru.calvovel.android.shared.homepage.domain.usecase.CallRefreshHomepageUseCase
import ru.calvovel.android.subscription.litres.domain.usecase.IsLitresSubscriptionActiveUseCase
import ru.calvovel.android.userproperty.TrackAppLanguageUseCase
import ru.calvovel.android.year.review.domain.RequestUserReviewStatusUseCase
import ru.calvovel.android.year.review.presentation.ShowYearReviewScenario

class ProfileViewModel(
    private val unreadNewsCountUseCase: GetCountUnreadNewsUseCase,
    internal val newsLabelEnabledUseCase: NewsNotificationLabelEnabledUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val refreshHomepageUseCase: CallRefreshHomepageUseCase,
    private val currencyManager: LTCurrencyManager,
    private val localeHelper: LTLocaleHelper,
    private val changeWifiOnlySettingUseCase: ChangeWifiOnlySettingUseCase,
    private val logger: Logger,
    private val isSdCardSupportedUseCase: IsSdCardSupportedUseCase,
    private val isDownloadOnSdCardUseCase: IsDownloadOnSdCardUseCase,
    private val changeDirectoryAudiobookUseCase: ChangeDirectoryAudiobookUseCase,
    private val pauseAudioBookUseCase: PauseAudioBookUseCase,
    private val isLitresSubscriptionActiveUseCase: IsLitresSubscriptionActiveUseCase,
    private val cachedSafeModeUseCase: GetCachedValueOfUserSettingSafeModeUseCase,
    private val customTabsOpen: CustomTabsOpen,
    private val getProfileBannerScenario: GetProfileBannerScenario,
    private val closeProfileBannerScenario: CloseProfileBannerScenario,
    private val accountManager: AccountManager,
    private val getAccountInfoUseCase: GetAccountInfoUseCase,
    private val showYearReviewScenario: ShowYearReviewScenario,
    private val requestUserReviewStatusUseCase: RequestUserReviewStatusUseCase,
    private val trackAppLanguageUseCase: TrackAppLanguageUseCase,
    private val profileAnalytics: ProfileAnalytics,
    currencyNotifyProvider: CurrencyNotifyProvider,
    private val subscriptionButtonVisibilityScenario: SubscriptionButtonVisibilityScenario,
    private val isBonusScreenActiveUseCase: IsBonusScreenActiveUseCase,
    private val profilePerformanceTracker: ProfilePerformanceTracker,
) : ViewModel() {
    // Internal rather than private, so code in the same module outside this class can post to it,
    // as with _mySubscriptionsVisibility below.
    internal val _unreadNotificationCount = MutableLiveData<ProfileNotificationState>()
    val unreadNotificationCount: LiveData<ProfileNotificationState> = _unreadNotificationCount

    private val _subscriptionScreenData: MutableLiveData<SubscriptionScreenDataState> = MutableLiveData()
    val subscriptionScreenLiveData: LiveData<SubscriptionScreenDataState> = _subscriptionScreenData

    // Starts as a one-item list holding None rather than an empty list, so collectors get a value
    // before the first scenario call finishes. StateFlow skips a write equal to the current list.
    private val _profileBannerFlow: MutableStateFlow<List<ProfileBannerDomain>> =
        MutableStateFlow(listOf(ProfileBannerDomain.None))
    val bannerFlow: Flow<List<ProfileBannerDomain>> = _profileBannerFlow

    internal val _mySubscriptionsVisibility = MutableStateFlow(false)
    val mySubscriptionsVisibilityFlow: Flow<Boolean> = _mySubscriptionsVisibility

    // Starts hidden with no subscription state until the first scenario result is written.
    private val _subscriptionVisibility = MutableStateFlow(
        SubscriptionVisibilityState(false, LitresSubscriptionState.None)
    )
    val subscriptionVisibilityFlow: Flow<SubscriptionVisibilityState> = _subscriptionVisibility

    @Keep
    private val accountManagerDelegate = object : UserAuthDelegate {
        override fun userDidLogin() {
            refreshBonusInfo()
            updateSubscriptionButtonVisibility()
        }

        override fun userDidLogout(loginUser: User?) {
            refreshBonusInfo()
            updateSubscriptionButtonVisibility()
        }

        override fun didFailToLogin(login: String, errorCode: Int, reason: String) = Unit
    }

    private val interfaceLanguageCallback = object : InterfaceLanguageCallback {
        override fun onInterfaceLanguageUpdated() {
            // Runs getProfileBannerScenario on whatever thread the observer calls back on.
            // refreshBonusInfo, by contrast, does the same work on IO and first requests the
            // review status.
            _profileBannerFlow.value = getProfileBannerScenario()
        }
    }

    @Keep
    private val currencyDelegate = object : CurrencyNotifyDelegate {
        override fun onCurrencyChanged(currency: Currency) {
            updateSubscriptionButtonVisibility()
        }
    }

    @Keep
    private val contentDelegate = object : ContentLanguageCallback {
        override fun onContentLanguageUpdated() {
            updateSubscriptionButtonVisibility()
        }
    }

    init {
        // Registration happens during construction, so callbacks can arrive as soon as the object
        // exists. onCleared undoes the account and interface language registrations.
        accountManager.addDelegate(accountManagerDelegate)
        InterfaceLanguageObserver.addCallback(contentLanguageCallback = interfaceLanguageCallback)
        viewModelScope.launch {
            // collectLatest cancels the handling of a previous unread count when a newer one
            // arrives, so only the latest value is fully processed.
            unreadNewsCountUseCase().collectLatest(ProfileViewModelClosure1x1(this@ProfileViewModel))
        }

        refreshBonusInfo()
        viewModelScope.launch {
            getAccountInfoUseCase().collectLatest(ProfileViewModelClosure2x1(this@ProfileViewModel))
        }
        currencyNotifyProvider.addDelegate(currencyDelegate)
        ContentLanguageObserver.addContentLanguageCallback(contentDelegate)
        // This outer launch only starts another IO coroutine inside
        // updateSubscriptionButtonVisibility, so the first visibility result arrives after init
        // has returned.
        viewModelScope.launch(dispatcherProvider.io()) {
            updateSubscriptionButtonVisibility()
        }
    }

    // True if the user has any operator subscription from a partner other than litres whose status is not -1
    internal val User.hasAnyOperatorSubscription: Boolean
        get() = operatorSubscriptions.any {
            it.status != -1 && it.subscriptionPartner != "litres"
        }

    // Counts above 99 are shown as "99+"
    internal fun Int.toNotificationLabel(isLabelEnabled: Boolean): ProfileNotificationState =
        if (this <= 99) {
            ProfileNotificationState(toString(), this > 0 && isLabelEnabled)
        } else {
            ProfileNotificationState("99+", isLabelEnabled)
        }

    override fun onCleared() {
        super.onCleared()
        accountManager.removeDelegate(accountManagerDelegate)
        InterfaceLanguageObserver.removeCallback(contentLanguageCallback = interfaceLanguageCallback)
    }

    fun refreshBonusInfo() {
        // The review status request is awaited first, so the banner list is computed only after it
        // returns. Init, login, logout and each banner close all come through here.
        viewModelScope.launch(dispatcherProvider.io()) {
            requestUserReviewStatusUseCase()
            _profileBannerFlow.value = getProfileBannerScenario()
        }
    }

    fun getDataForSubscriptionScreen() {
        // Loading is posted synchronously before the coroutine starts, so observers see it before
        // Ready. resetSubscriptionScreenLiveData later returns the state to Initial.
        _subscriptionScreenData.value = SubscriptionScreenDataState.Loading
        viewModelScope.launch {
            _subscriptionScreenData.value = SubscriptionScreenDataState.Ready(
                isLitresSubscriptionActiveUseCase(true)
            )
        }
    }

    fun resetSubscriptionScreenLiveData() {
        _subscriptionScreenData.value = SubscriptionScreenDataState.Initial
    }

    fun changeInterfaceLanguage(languageCode: Int) {
        // Choosing the current language again does nothing: no store, no refresh and no tracking.
        if (localeHelper.currentLanguage != languageCode) {
            viewModelScope.launch(dispatcherProvider.io()) {
                localeHelper.currentLanguage = languageCode
                // The homepage refresh starts only after the new language is stored, and execution
                // then switches to the UI dispatcher.
                refreshHomepageUseCase().also {
                    withContext(dispatcherProvider.ui(), ProfileViewModelChangeInterfaceLanguageClosure1x1())
                }
            }
            // Called right after the launch rather than inside it, so it can run before
            // currentLanguage has changed.
            trackAppLanguageUseCase()
        }
    }

    fun changeWifiOnlySetting(enabled: Boolean) {
        // The value goes both to the use case and to the download helper; neither call depends on
        // the other's result.
        changeWifiOnlySettingUseCase(enabled)
        LtDownloadHelper.setDownloadOverWifi(enabled)
    }

    fun getCurrentUserSettingSafeMode(): UserSettingSafeModeDomainModel = cachedSafeModeUseCase()

    fun isDownloadOnSdCard(): Boolean = isDownloadOnSdCardUseCase()

    fun isSdCardSupported(): Boolean = isSdCardSupportedUseCase()

    fun onSdCardSave(onSdCard: Boolean, onFinished: (Boolean) -> Unit) {
        // Проверка, активность чекбокса до его изменения
        if (onSdCard == isDownloadOnSdCard()) {
            onFinished(true)
            return
        }
        // Playback is paused before the directory change is attempted.
        viewModelScope.launch(dispatcherProvider.io()) {
            pauseAudioBookUseCase()
            // A thrown failure is logged and makes result null instead of escaping the coroutine.
            // result and onFinished are then handed over on the UI dispatcher.
            val result = runCatching {
                changeDirectoryAudiobookUseCase(onSdCard)
            }.onFailure {
                logger.d("Error moving audiobook")
                logger.d(it)
            }.getOrNull()
            withContext(dispatcherProvider.ui(), ProfileViewModelOnSdCardSaveClosure1x1(result, onFinished))
        }
    }

    fun onUrlClick(url: String) {
        customTabsOpen(url)
    }

    fun onViewCreated() {
        profileAnalytics.onOpenProfileScreen()
    }

    fun onClickBanner(profileBannerDomain: ProfileBannerDomain) {
        // Only YearReview starts anything; clicks on None and OldBonusProgramAlert are ignored.
        when (profileBannerDomain) {
            is ProfileBannerDomain.YearReview -> viewModelScope.launch {
                showYearReviewScenario()
            }

            ProfileBannerDomain.None -> {}
            ProfileBannerDomain.OldBonusProgramAlert -> {}
        }
    }

    fun onCloseBanner(profileBannerDomain: ProfileBannerDomain) {
        // The close is followed by a banner refresh, so the list in the flow is recomputed after
        // the scenario has run.
        closeProfileBannerScenario(profileBannerDomain)
        refreshBonusInfo()
    }

    // Closes the banners on screen: the banner card's close button names no banner of its own.
    fun closeBanner() {
        // Reads the current list, which may still be the initial [None], passes each entry to the
        // close scenario, and then refreshes.
        _profileBannerFlow.value.forEach { closeProfileBannerScenario(it) }
        refreshBonusInfo()
    }

    // Dismisses the year-review story banner, so it is not offered again on the profile.
    fun dismissStory() {
        onCloseBanner(ProfileBannerDomain.YearReview)
    }

    fun setCurrency(currencyCode: String) {
        // The homepage refresh starts only after setCurrency returns, both on the same IO
        // coroutine.
        viewModelScope.launch(dispatcherProvider.io()) {
            currencyManager.setCurrency(currencyCode)
            refreshHomepageUseCase()
        }
    }

    fun setContentLanguage(languageId: String) {
        // The block runs on IO. Unlike changeInterfaceLanguage, nothing here compares languageId
        // with the current value first.
        viewModelScope.launch(
            dispatcherProvider.io(),
            block = ProfileViewModelSetContentLanguageClosure(languageId)
        )
    }

    fun updateSubscriptionButtonVisibility() {
        // Each call launches its own coroutine, so overlapping calls from login, currency and
        // language events can finish in any order, and the last one to finish sets the value.
        viewModelScope.launch(dispatcherProvider.io()) {
            _subscriptionVisibility.value = subscriptionButtonVisibilityScenario()
        }
    }

    fun startOpenSubscriptionLandingPerformance() {
        // Both traces start at the same moment; nothing in this class stops either of them.
        profilePerformanceTracker.startPerformance(
            ProfilePerformanceTracker.ProfilePerformance.ProfileSubscriptionSuccessLoadAndDraw
        )
        profilePerformanceTracker.startPerformance(
            ProfilePerformanceTracker.ProfilePerformance.ProfileSubscriptionErrorLoadAndDraw
        )
    }

    fun isBonusScreenActive(): Boolean = isBonusScreenActiveUseCase()
}
