/*
 * Keeps the homepage screen state in one MutableStateFlow of MainPageUiState. The state starts as
 * a shimmer placeholder built from app configuration, and a successful loadTabs replaces it with
 * mapped tab items while keeping the search logo fields. The init block starts collectors for
 * tab-open requests, refresh signals and the theme setting, registers the view model as an auth
 * delegate and starts the first tab load, each in viewModelScope on the io dispatcher. Operator
 * subscription data supplies the search logo URL, its downloaded drawable and the remind status,
 * all written into the same state through update. Click handlers send sections and search to
 * AppNavigator and record analytics, and onCleared unregisters the delegate and reopens the
 * default tab.
 */
package ru.calvovel.android.homepage.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.analytic.base.utils.onlyYandexEvents
import ru.calvovel.android.analytic.manager.events.SearchClickFrom
import ru.calvovel.android.analytic.manager.provider.GlobalEventListProvider
import ru.calvovel.android.analytics.di.SearchAnalytics
import ru.calvovel.android.ralvifen.domain.usecases.SubscribingToDoNotRecommendBookEventUseCase
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.image.svg.SvgDownloaderApplicationContext
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.domain.LocalListContentType
import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.darkmode.domain.GetDarkSettingsModeUseCase
import ru.calvovel.android.homepage.domain.scenario.GetHomepageTabsWithLocalChangesScenario
import ru.calvovel.android.homepage.domain.usecase.GetFoundationNameForStoreTabUseCase
import ru.calvovel.android.homepage.domain.usecase.IsHomepageComposeScreenEnabledUseCase
import ru.calvovel.android.homepage.domain.usecase.SubscribeOnRefreshHomepageUseCase
import ru.calvovel.android.homepage.domain.usecase.SubscribeOnTabUseCase
import ru.calvovel.android.homepage.domain.usecase.subscription.GetActualRemindStatusUseCase
import ru.calvovel.android.homepage.ui.model.HomepageDelegateItem
import ru.calvovel.android.homepage.ui.model.HomepageSection
import ru.calvovel.android.homepage.ui.model.HomepageSectionBlocks
import ru.calvovel.android.homepage.ui.model.HomepageSectionEditorChoiceWithBanner
import ru.calvovel.android.homepage.ui.model.HomepageSectionGenre
import ru.calvovel.android.homepage.ui.model.HomepageSectionHomeEditorialList
import ru.calvovel.android.homepage.ui.model.HomepageSectionList
import ru.calvovel.android.homepage.ui.model.MainPageUiState
import ru.calvovel.android.homepage.ui.model.RemindStatus
import ru.calvovel.android.homepage.ui.shimmer.model.ShimmerBannerDelegateItem
import ru.calvovel.android.homepage.ui.shimmer.model.ShimmerBookListDelegateItem
import ru.calvovel.android.homepage.ui.shimmer.model.ShimmerStoriesDelegateItem
import ru.calvovel.android.homepage.ui.shimmer.model.ShimmerTabDelegateItem
import ru.calvovel.android.homepage.ui.shimmer.model.ShimmerType
import ru.calvovel.android.managers.fixer.UrlSvgFixer
import ru.calvovel.android.performance.interaction.tracker.StartAppPerformanceTrace
import ru.calvovel.android.performance.sentry.SentryInitializer
import ru.calvovel.android.shared.homepage.domain.defaultTabForApp
import ru.calvovel.android.shared.homepage.domain.usecase.OpenTabUseCase
import ru.calvovel.android.subscription.operator.GetCurrentOperatorSubscriptionScenario
import ru.calvovel.android.commons.extensions.toCommonArtsUrl
import ru.calvovel.android.homepage.ui.model.toUiModel

/**
 * Implements UserAuthDelegate so authProvider can call back on login and logout. The delegate is
 * added in init and removed in onCleared, so those two calls must stay paired.
 */
class HomepageViewModel(
    val getHomePageTabsUseCase: GetHomepageTabsWithLocalChangesScenario,
    val subscribeOnTabUseCase: SubscribeOnTabUseCase,
    val appNavigator: AppNavigator,
    val openTabUseCase: OpenTabUseCase,
    val getFoundationNameForStoreTabUseCase: GetFoundationNameForStoreTabUseCase,
    val getCurrentOperatorSubscriptionScenario: GetCurrentOperatorSubscriptionScenario,
    val getActualRemindStatusUseCase: GetActualRemindStatusUseCase,
    val searchAnalytics: SearchAnalytics,
    val appAnalytics: AppAnalytics,
    val urlSvgFixer: UrlSvgFixer,
    val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    val subscribeOnRefreshHomepageUseCase: SubscribeOnRefreshHomepageUseCase,
    val svgDownloader: SvgDownloaderApplicationContext,
    val authProvider: AuthProvider,
    val globalEventListProvider: GlobalEventListProvider,
    val appConfigurationProvider: AppConfigurationProvider,
    val startAppPerformanceTrace: StartAppPerformanceTrace,
    val getDarkSettingsModeUseCase: GetDarkSettingsModeUseCase,
    val sentryInitializer: SentryInitializer,
    val subscribingToDoNotRecommendBookEventUseCase: SubscribingToDoNotRecommendBookEventUseCase,
    val snackbarDependencyProvider: SnackbarDependencyProvider,
    val tileAnalytics: TileAnalytics,
    val isHomepageComposeScreenEnabledUseCase: IsHomepageComposeScreenEnabledUseCase
) : ViewModel(), UserAuthDelegate {

    companion object {}

    /**
     * Kotlin runs property initializers and init blocks in text order, so this must stay above
     * init, whose coroutines read and write the flow. createShimmerState runs during construction,
     * so appConfigurationProvider must already be usable then.
     */
    internal val mutableUiState = MutableStateFlow(createShimmerState())
    /**
     * Read-only view for the UI; only code in this module can write through mutableUiState.
     */
    val mainPageUiState: StateFlow<MainPageUiState> = mutableUiState

    val tabsUiState: Flow<List<HomepageSection>> =
        HomepageViewModelSpecialInlinedMapNotNullClosure(mainPageUiState)

    init {
        // Closes the activity-to-homepage timing before the homepage load timing opens below.
        startAppPerformanceTrace.stopMainActivityOpenHomepageDurationTrack()
        // Открывает табы, запрошенные через TabOpener
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // filterNotNull drops null values, so the collector only receives values that are
            // present.
            HomepageViewModelInvokeSuspendInlinedMapClosure1x2(
                HomepageViewModelInvokeSuspendInlinedMapClosure1x1(subscribeOnTabUseCase()),
                this@HomepageViewModel
            )
                .filterNotNull()
                .collect(SectionClickCollector(this@HomepageViewModel))
        }

        // Обновляет контент по сигналу обновления главной.
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // collectLatest cancels the handler for an earlier signal when a new one arrives, so
            // only the newest refresh runs to the end.
            subscribeOnRefreshHomepageUseCase().collectLatest(
                HomepageViewModelClosure2x1(this@HomepageViewModel)
            )
        }

        // следит за настройкой темы в приложении.
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // collectLatest here too, so a rapid series of theme changes is handled only for the
            // newest value.
            getDarkSettingsModeUseCase().collectLatest(
                HomepageViewModelClosure3x1(this@HomepageViewModel)
            )
        }
        authProvider.addDelegate(this)
        // Opens the load-tabs timing that loadTabs closes after either a success or a failure.
        startAppPerformanceTrace.startHomepageLoadTabsDurationTrack()

        // Runs loadTabs(true), so the first load passes true to its final io step.
        startLoadingTabs()
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = HomepageViewModelSubscribeToDoNotRecommendBookEventClosure(this)
        )
    }

    // Подставляет логотип оператора в поиск и при необходимости проверяет статус напоминания
    internal suspend fun loadOperatorSubscriptionInfo(checkRemindStatus: Boolean) {
        // The result may be null; the ?. chain then gives selectUrl two null URLs, one for the
        // light mini logo and one for the dark.
        val operatorSubscription = getCurrentOperatorSubscriptionScenario()
        mutableUiState.update {
            it.copy(
                searchLogoUrl = urlSvgFixer.selectUrl(
                    operatorSubscription?.operatorSubscriptionBrand?.urlLogoMini,
                    operatorSubscription?.operatorSubscriptionBrand?.urlLogoMiniDark
                )
            )
        }
        // Reads the URL back from the state after update; the download and the later equality
        // check are keyed to this value.
        val searchLogoUrl = mutableUiState.value.searchLogoUrl
        if (searchLogoUrl != null) {
            // Loads the SVG asynchronously. The success lambda runs later, possibly after another
            // call has changed the URL.
            svgDownloader.loadAsync(
                searchLogoUrl,
                { drawable ->
                    if (mutableUiState.value.searchLogoUrl == searchLogoUrl) {
                        mutableUiState.update { it.copy(searchLogoDrawable = drawable) }
                    }
                },
                ResetSearchLogoAction(this, searchLogoUrl)
            )
        } else {
            // Without a URL the drawable is cleared, so the previous operator's logo is not left
            // in the search bar.
            mutableUiState.update { it.copy(searchLogoDrawable = null) }
        }
        // With false, only the logo is refreshed and the remind status stays as it is.
        if (!checkRemindStatus) {
            return
        }
        checkCurrentSubscriptionStatus(operatorSubscription)
    }

    suspend fun checkCurrentSubscriptionStatus(
        currentOperatorSubscription: OperatorSubscription?,
    ) {
        // A null subscription is passed to the use case unchanged; the use case decides the status
        // for that case.
        val remindStatus = getActualRemindStatusUseCase(currentOperatorSubscription)
        mutableUiState.update {
            it.copy(
                remindStatus = remindStatus
            )
        }
    }

    /**
     * Example counts: in read-free mode off e-ink there is a banner plus four list shimmers, which
     * makes 5 items, and on e-ink there are 4. Otherwise there is a tab, banner, stories and two
     * lists, which makes 5, and on e-ink tab plus two lists, which makes 3. listOfNotNull removes
     * the null e-ink slots.
     */
    fun createShimmerState(): MainPageUiState {
        val isEInk: Boolean = appConfigurationProvider.isEink
        val isReadFree = appConfigurationProvider.appConfiguration.isReadFree()
        val loadingItems =
            if (isReadFree) {
                listOfNotNull<HomepageDelegateItem>(
                    if (isEInk) null else ShimmerBannerDelegateItem(),
                    ShimmerBookListDelegateItem(ShimmerType(1), position = 0),
                    ShimmerBookListDelegateItem(ShimmerType(1), position = 1),
                    ShimmerBookListDelegateItem(ShimmerType(1), position = 2),
                    ShimmerBookListDelegateItem(ShimmerType(1), position = 3),
                )
            } else {
                listOfNotNull(
                    ShimmerTabDelegateItem(),
                    if (isEInk) null else ShimmerBannerDelegateItem(),
                    if (isEInk) null else ShimmerStoriesDelegateItem(),
                    ShimmerBookListDelegateItem(ShimmerType(1), position = 0),
                    ShimmerBookListDelegateItem(ShimmerType(1), position = 1),
                )
            }
        // Every field except loadingItems keeps its MainPageUiState default.
        return MainPageUiState(loadingItems = loadingItems)
    }

    fun clearRemindStatus() {
        // NotNeed holds until checkCurrentSubscriptionStatus writes a new status.
        mutableUiState.update { it.copy(remindStatus = RemindStatus.NotNeed) }
    }

    override fun onCleared() {
        authProvider.removeDelegate(this)
        // The default tab is resolved synchronously. viewModelScope is cancelled when the view
        // model is cleared, so openTabUseCase runs in a separate scope on io.
        val defaultTab = getFoundationNameForStoreTabUseCase(defaultTabForApp())
        CoroutineScope(coroutineDispatcherProvider.io()).launch {
            openTabUseCase(defaultTab)
        }
        super.onCleared()
    }

    fun onSectionClick(section: HomepageSection) {
        // EditorChoiceWithBanner opens nothing, but it still reaches the analytics call at the
        // end. List sections convert contentUrl with toCommonArtsUrl and pass title as both title
        // and listName.
        when (section) {
            is HomepageSectionEditorChoiceWithBanner -> {}
            is HomepageSectionBlocks -> {
                // The flag picks the Compose screen or the fragment; both get the same name, title
                // and HomePage source.
                if (isHomepageComposeScreenEnabledUseCase()) {
                    appNavigator.openComposeScreen(
                        ComposeScreen.HomepageContentBlocks(
                            tabName = section.name,
                            tabTitle = section.title,
                            sourceInternal = SourceInternal.HomePage
                        )
                    )
                } else {
                    appNavigator.openContentBlockListFragment(
                        sourceInternal = SourceInternal.HomePage,
                        name = section.name,
                        title = section.title
                    )
                }
            }

            is HomepageSectionGenre -> appNavigator.openAllGenresFragment()
            is HomepageSectionHomeEditorialList -> appNavigator.openEditorialListFragment(
                url = section.contentUrl,
                title = section.title,
                tabName = section.name,
                sourceInternal = section.sourceInternal
            )

            is HomepageSectionList -> appNavigator.openFoundationList(
                url = section.contentUrl.toCommonArtsUrl(),
                title = section.title,
                listName = section.title,
                contentType = LocalListContentType.Vitrina(
                    tabName = section.name,
                    tabTitle = section.title
                )
            )
        }
        // Runs after every branch, including the banner case that does not navigate.
        tileAnalytics.setInternalSourceByString(section.name)
    }

    fun openSearch() {
        // Navigation comes first, then the search analytics event and the generic app event.
        appNavigator.openSearch(sourceInternal = SourceInternal.HomePage)
        searchAnalytics.trackSearchClickInput(SearchClickFrom.SEARCH_CLICK_FROM_SEARCH_FIELD.title)
        appAnalytics.trackEvent("On the screen", "Clicked search in top appbar", "clicked")
    }

    fun refreshAccepted() {
        // loadTabs sets refreshed to true on success; the UI calls this after handling it so the
        // same refresh is not acted on twice.
        mutableUiState.update { it.copy(refreshed = false) }
    }

    fun startLoadingTabs() {
        // Each call launches its own load on io with the remind status check turned on.
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            loadTabs(true)
        }
    }

    internal suspend fun loadTabs(checkRemindStatus: Boolean) {
        // Runs concurrently with the tab request. Both branches call cancelAndJoin before writing
        // state, so this job has finished and can write nothing after the result.
        val jobSetLoading = viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = HomepageViewModelLoadTabsJobSetLoadingClosure(this)
        )
        // Right carries the tab list; Left is a failure.
        when (val tabs = getHomePageTabsUseCase()) {
            is Either.Right -> {
                jobSetLoading.cancelAndJoin()
                tabs.value.forEach { tab ->
                    if (tab.name != "genre") {
                        val eventName = "${tab.name}_view"
                        globalEventListProvider.put(eventName, onlyYandexEvents)
                    }
                }
                val items = tabs.value.map { it.toUiModel() }
                // Builds a new state instead of copying, so only the search logo URL and drawable
                // carry over. Other fields, such as remindStatus, go back to their constructor
                // defaults.
                this@HomepageViewModel.mutableUiState.update {
                    MainPageUiState(
                        loadingItems = null,
                        items = items,
                        refreshed = true,
                        searchLogoUrl = it.searchLogoUrl,
                        searchLogoDrawable = it.searchLogoDrawable
                    )
                }
            }

            is Either.Left -> {
                jobSetLoading.cancelAndJoin()
                // Failure handling runs on the ui dispatcher, only after the loading job has
                // stopped.
                withContext(
                    coroutineDispatcherProvider.ui(),
                    HomepageViewModelLoadTabsClosure2x1(this)
                )
            }
        }
        // Reached after both branches, so the timing always closes for each completed load.
        startAppPerformanceTrace.stopHomepageLoadTabsDurationTrack()
        withContext(
            coroutineDispatcherProvider.io(),
            HomepageViewModelLoadTabsClosure4x1(this, checkRemindStatus)
        )
    }

    fun trackMainActivityIsLoading() {
        sentryInitializer.trackScreenLoaded()
    }

    fun updateCurrentTab(tab: String) {
        // Uses viewModelScope's own dispatcher instead of io, unlike the other launches here.
        viewModelScope.launch {
            openTabUseCase(tab)
        }
    }

    override fun userDidLogout(loginUser: User?) {
        // Logout passes false to the closure on io.
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = HomepageViewModelRefreshOperatorSubscriptionInfoClosure(this, false)
        )
    }

    /**
     * Failed logins make no change on the homepage; the login callback below is empty as well.
     */
    override fun didFailToLogin(
        login: String, errorCode: Int, reason: String,
    ) {
    }

    override fun userDidLogin() {}
}
