/*
 * Drives a book list screen through BooksListFoundationViewModel and adds a header that describes
 * the user's belverex subscription. Most dependencies are passed straight to the base class with
 * ContentType.NONE. On creation it looks up the belverex on the io dispatcher, sorts it into
 * NoBelverex, ActiveBelverex or GracePeriodBelverex, and emits an UpdateHeader event built by
 * createHeaderItem. Header clicks arrive through the adapter's Listener: buy and more-info open
 * the belverex screen, and prolong either starts an in-app purchase or emits an event asking for
 * the website dialog. openProlongOnWebScreen logs analytics and then opens the web prolongation
 * screen.
 */
package ru.calvovel.android.abonementexclusives.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.belverex.navigator.BelverexNavigator
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.asHistory
import ru.calvovel.android.core.models.domain.ContentType
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.domain.SendLoadedBooksInListAnalyticsUseCase
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshCurrentPageArtListFromCacheUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.remoteconfig.belverexOneMonthPrice
import ru.calvovel.android.subscription.belverex.BelverexService
import ru.calvovel.android.subscription.belverex.roundPrice
import ru.calvovel.android.ui.fragments.booklists.base.BooksListFoundationViewModel
import ru.calvovel.android.ui.fragments.booklists.base.event.ArtListViewAnalyticsHandler
import ru.calvovel.android.ui.fragments.booklists.utils.ListWithExtraItemsInBetweenTilesCreator

/**
 * Only the parameters declared as private val are kept for the header and click handling;
 * appNavigator is both kept and passed to the base class.
 */
class BelverexBookListViewModel(
    artListUrlData: ArtListUrlData,
    loadArtListByUrlUseCase: LoadArtListByUrlDataScenario,
    loadMoreArtListByUrlUseCase: LoadMoreArtListByUrlUseCase,
    subscribeStateArtListUseCase: SubscribeStateArtListUseCase,
    subscribeBooksArtListUseCase: SubscribeBooksArtListUseCase,
    refreshArtListByUrlUseCase: RefreshArtListByUrlUseCase,
    hasMoreArtListByUrlUseCase: HasMoreArtListByUrlUseCase,
    refreshCurrentPageArtListFromCacheUseCase: RefreshCurrentPageArtListFromCacheUseCase,
    artListPaginationFoundationRepository: ArtListPaginationFoundationRepository,
    getRecommendationsModelVersionUseCase: GetRecommendationsModelVersionUseCase,
    getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase,
    isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase,
    getStringUrlFromArtListUrlDataUseCase: GetStringUrlFromArtListUrlDataUseCase,
    private val belverexService: BelverexService,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val appNavigator: AppNavigator,
    private val remoteConfig: RemoteConfig,
    private val subscriptionAnalytics: SubscriptionAnalytics,
    private val belverexNavigator: BelverexNavigator,
    private val purchaseDependencyProvider: PurchaseDependencyProvider,
    currentTimeProvider: CurrentTimeProvider,
    artListViewAnalyticsHandler: ArtListViewAnalyticsHandler,
    savedStateHandle: SavedStateHandle,
    sendLoadedBooksInListAnalyticsUseCase: SendLoadedBooksInListAnalyticsUseCase,
    applicationScopeProvider: ApplicationScopeProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    listWithExtraItemsInBetweenTilesCreator: ListWithExtraItemsInBetweenTilesCreator
) : BooksListFoundationViewModel(
    artListUrlData,
    ContentType.NONE,
    loadArtListByUrlUseCase,
    loadMoreArtListByUrlUseCase,
    subscribeStateArtListUseCase,
    subscribeBooksArtListUseCase,
    refreshArtListByUrlUseCase,
    hasMoreArtListByUrlUseCase,
    refreshCurrentPageArtListFromCacheUseCase,
    artListPaginationFoundationRepository,
    getRecommendationsModelVersionUseCase,
    getIsSafeModeUnspecifiedOrEnabledUseCase,
    isDraftRebrandingEnabledUseCase,
    getStringUrlFromArtListUrlDataUseCase,
    artListViewAnalyticsHandler,
    savedStateHandle,
    sendLoadedBooksInListAnalyticsUseCase,
    applicationScopeProvider,
    coroutineDispatcherProvider,
    listWithExtraItemsInBetweenTilesCreator,
    appNavigator
), BelverexExclusiveListHeaderDelegateAdapter.Listener {

    // With the default replay of zero, an event emitted while nothing is collecting is not kept,
    // so a late subscriber misses the init UpdateHeader; createHeaderItem can still be called
    // directly to read the current header.
    private val mutableEvents = MutableSharedFlow<BelverexExclusivesEvent>()
    val events = mutableEvents.asSharedFlow()

    // Starts as Unknown and is replaced by the init coroutine once the lookup returns; being a
    // public var, other code can also overwrite it, and createHeaderItem always reads its latest
    // value.
    var belverexState: BelverexState = BelverexState.Unknown

    init {
        currentTimeProvider.getCurrentTime()
        // Runs in viewModelScope, so the lookup and the header emit are cancelled if the view
        // model is cleared first.
        viewModelScope.launch(dispatcherProvider.io()) {
            val belverex = belverexService.getBelverex()
            belverexState = when {
                // No belverex at all maps to NoBelverex, which differs from Unknown: Unknown
                // means the lookup has not finished yet.
                belverex == null -> {
                    BelverexState.NoBelverex
                }

                // An empty grace period means the subscription is active, and any non-empty one
                // means grace period; for example, a belverex with an empty gracePeriod maps to
                // ActiveBelverex.
                belverex.gracePeriod.isEmpty() -> {
                    BelverexState.ActiveBelverex

                }

                else -> {
                    BelverexState.GracePeriodBelverex
                }
            }
            // The header is rebuilt only after belverexState has been set above, so this emit
            // never carries the Unknown-state null unless getBelverex itself left the state
            // untouched by throwing.
            mutableEvents.emit(BelverexExclusivesEvent.UpdateHeader(createHeaderItem()))
        }
    }

    fun createHeaderItem(): BelverexExclusivesHeaderAdapterItem? {
        // While the lookup has not finished, no header item is built, and any UpdateHeader event
        // made at that point carries null.
        if (belverexState == BelverexState.Unknown) return null
        // The price is read from remote config and rounded on every call, so each header reflects
        // the config value at the moment it is built.
        val belverexMonthPriceString = remoteConfig.belverexOneMonthPrice().roundPrice()
        return BelverexExclusivesHeaderAdapterItem(belverexState, belverexMonthPriceString)
    }

    // Buying and viewing more info lead to the same belverex screen, both tagged with the
    // exclusives source.
    override fun onBuyBelverexClick() {
        appNavigator.openBelverex(SourceInternal.BelverexExclusives)
    }

    override fun onMoreInfoClick() {
        appNavigator.openBelverex(SourceInternal.BelverexExclusives)
    }

    override fun onProlongBelverexClick() {
        // Fetches the belverex again at click time rather than trusting belverexState, since the
        // subscription may have changed since the header was built.
        viewModelScope.launch(dispatcherProvider.io()) {
            // A null result leads to the website dialog event; otherwise the fetched belverex's
            // tariffId is what gets purchased.
            val belverex = belverexService.getBelverex()
            if (belverex == null) {
                // Without a current belverex there is no tariff to renew in the app, so the user
                // is sent to the website prolongation dialog instead.
                mutableEvents.emit(BelverexExclusivesEvent.ShowPrologOnWebsiteDialog)
            } else {
                // The purchase flow is started on the UI dispatcher because getBelverex ran on io
                // and the purchase entry point is invoked from the main thread here.
                withContext(dispatcherProvider.ui()) {
                    purchaseDependencyProvider.purchaseBelverex(
                        belverex.tariffId,
                        1,
                        null,
                        SourceInternal.BelverexExclusives.asHistory()
                    )
                }
            }
        }
    }

    fun openProlongOnWebScreen() {
        // Analytics is logged first, with the fixed tag belverex_exclusives, and then navigation
        // happens.
        subscriptionAnalytics.onChangeProlongWeb("belverex_exclusives")
        belverexNavigator.openProlongSubscriptionOnWeb()
    }
}
