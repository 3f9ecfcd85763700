/*
 * Packs twenty behaviours, chosen by indices 0 to 19, plus a fallback for every other index into
 * one Function2 class. invoke casts its two Any? arguments to the types the chosen branch needs
 * and returns that branch's result. Most branches take a Koin Scope and ParametersHolder and build
 * an object from dependencies resolved out of the scope. Others read an intrinsic width, return a
 * value to save through a SaverScope, or run one of four composable preview lambdas with a
 * Composer and change flags. Apart from the index, no state is kept between calls, and the
 * previews are reached through invokeComposable.
 */
package app.lambdas3

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.text.font.FontSynthesis
import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.analytic.base.AnalyticServiceImpl
import ru.calvovel.android.analytics.di.SearchAnalytics
import ru.calvovel.android.analytics.interaction.api.LitresAnalyticsService
import ru.calvovel.android.appmetricanalytics.AppMetricaAnalyticsService
import ru.calvovel.android.appsflyeranalytics.AppsFlyerAnalyticsService
import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortLitresSubscriptionPriceBlock
import ru.calvovel.android.dravazo.presentation.item.dravazo.createRenewableAnnuallyPriceStub
import ru.calvovel.android.dravazo.presentation.item.dravazo.createRenewableFullPriceStub
import ru.calvovel.android.dravazo.presentation.model.SubscriptionPlanPromocodeData
import ru.calvovel.android.banner.domain.GetBannersUseCase
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.ralvifen.di.LibraryManagerDependency
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.analytics.SearchAnalyticsOld
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.design.compose.components.OptionChip
import ru.calvovel.android.di.provider.splash.KeysProviderImpl
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.filters.analytics.FiltersAnalytics
import ru.calvovel.android.filters.navigator.FiltersNavigator
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshCurrentPageArtListFromCacheUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.network.helper.LTDomainHelper
import ru.calvovel.android.player.shared.domain.usecase.PauseAudioBookUseCase
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.search.request.domain.usecases.ConsumePendingSearchRequestUseCase
import ru.calvovel.android.search.request.domain.usecases.ObservePendingSearchRequestUseCase
import ru.calvovel.android.sequence.ui.sequence.SaleSequenceButton
import ru.calvovel.android.sequence.ui.stateholders.SaleButtonUiState
import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookBoughtArt
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.FourBookHomepageData
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.compose.FourBookPresentLoadedState
import ru.calvovel.android.tiles.delegate.GlobalListenersHolder
import ru.calvovel.android.tiles.event.global.GlobalEventsHandler
import ru.calvovel.android.tiles.event.user.UserEventsHandler
import ru.calvovel.android.ui.fragments.booklists.base.event.ArtListViewAnalyticsHandler
import ru.calvovel.android.ui.fragments.booklists.utils.ListWithExtraItemsInBetweenTilesCreator
import ru.calvovel.android.user.mybooks.navigator.SectionNavigator
import ru.calvovel.search.analytics.SearchAnalyticsWrapper
import ru.calvovel.search.domain.FilterableSearchUrlBuilder
import ru.calvovel.search.domain.usecases.GetSearchHistoryItemsUseCase
import ru.calvovel.search.domain.usecases.RemoveSearchHistoryItemScenario
import ru.calvovel.search.domain.usecases.SaveSearchHistoryItemScenario
import ru.calvovel.search.domain.usecases.SearchScenario
import ru.calvovel.search.popularsearches.domain.scenario.GetPopularSearchListScenario
import ru.calvovel.search.suggestions.analytics.SearchSuggestAnalytics
import ru.calvovel.search.suggestions.domain.GetSearchSuggestionsUseCase
import ru.calvovel.search.ui.AdapterItemsConverter
import ru.calvovel.search.ui.FilterableSearchTabsProvider
import ru.calvovel.search.ui.FilterableSearchViewModel

/**
 * Each instance stands for exactly one behaviour, fixed by index at construction. Because the
 * class is a Function2 of Any?, one instance can be handed wherever a two-argument lambda is
 * expected.
 */
class IndexedFunction2(
    @JvmField val index: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * The casts happen inside the chosen branch, so a null or wrongly typed argument throws there
     * instead of being passed on. The result type depends on the branch, and the composable
     * branches return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // No index is rejected. Anything outside 0 to 19, such as 20 or -1, falls through to else
        // and runs the fourth-book preview.
        return when(index) {
            // Resolves the resource provider and the locale helper with no qualifier and no
            // parameters, and passes them to the episodes creator in that constructor order.
            0 -> {
                val scope = p1 as org.koin.core.scope.Scope
                val params = p2 as org.koin.core.parameter.ParametersHolder
                ru.calvovel.android.bookcard.domain.creator.PodcastEpisodesCreator(scope.get<ru.calvovel.android.resourceprovider.ResourceProvider>(null, null), scope.get<ru.calvovel.android.currency.LTLocaleHelper>(null, null))}
            // Hands out the DAO of whichever AppRoomDatabase the scope resolves instead of
            // building anything new itself.
            1 -> {
                val scope = p1 as org.koin.core.scope.Scope
                val params = p2 as org.koin.core.parameter.ParametersHolder
                (scope.get<ru.calvovel.android.core.db.room.AppRoomDatabase>(null, null)).genreDao()}
            // p2 is the height handed to minIntrinsicWidth. The measurable's minimum width for
            // that height is returned unchanged.
            2 -> {
                val measurable = p1 as IntrinsicMeasurable
                val i = p2 as Int
                measurable.minIntrinsicWidth(i)}
            // Only the state's currentValue is returned as the saved value. The SaverScope is cast
            // but not consulted.
            3 -> {
                val saverScope = p1 as SaverScope
                val it = p2 as AnchoredDraggableState<*>
                it.currentValue}
            4 -> {
                val saverScope = p1 as SaverScope
                val it = p2 as FontSynthesis
                // the inline class hashes to its packed Int flags, which is the saved value
                it.hashCode()}
            5 -> {
                val scope = p1 as org.koin.core.scope.Scope
                val params = p2 as org.koin.core.parameter.ParametersHolder
                // The delete use case is built around the book download manager resolved from the
                // scope.
                ru.calvovel.android.ui.fragments.booklists.base.useCase.action.DeleteBookUseCase(scope.get<LTBookDownloadManager>(null, null))}
            6 -> {
                val scope = p1 as org.koin.core.scope.Scope
                val params = p2 as org.koin.core.parameter.ParametersHolder
                // The settings repository is built on the shared BaseLTPreferences instance
                // resolved from the scope.
                ru.calvovel.android.inappupdate.data.InAppUpdateSettingsRepositoryImpl(scope.get<BaseLTPreferences>(null, null))}
            // Runs the subscription price preview. The Int is the change bit mask that Compose
            // passes alongside the Composer, and it is forwarded untouched.
            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                invokeComposable(subscriptionPricesPreview, composer, changed)
                Unit}
            // Same pattern as the price preview branch, applied to the option chip preview.
            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                invokeComposable(optionChipPreview, composer, changed)
                Unit}
            // Resolves twenty-one dependencies and passes them positionally, so the order of the
            // get calls must match the constructor's parameter order. Swapping two of the same
            // type would still compile. SavedStateHandle comes from the scope, so Koin throws
            // unless the scope can provide one.
            9 -> {
                val scope = p1 as org.koin.core.scope.Scope
                val params = p2 as org.koin.core.parameter.ParametersHolder
                ru.calvovel.android.ui.fragments.editorschoice.EditorsChoiceBookListViewModel(scope.get<LoadArtListByUrlDataScenario>(null, null), scope.get<LoadMoreArtListByUrlUseCase>(null, null), scope.get<SubscribeStateArtListUseCase>(null, null), scope.get<SubscribeBooksArtListUseCase>(null, null), scope.get<RefreshArtListByUrlUseCase>(null, null), scope.get<HasMoreArtListByUrlUseCase>(null, null), scope.get<RefreshCurrentPageArtListFromCacheUseCase>(null, null), scope.get<ArtListPaginationFoundationRepository>(null, null), scope.get<GetRecommendationsModelVersionUseCase>(null, null), scope.get<GetIsSafeModeUnspecifiedOrEnabledUseCase>(null, null), scope.get<IsDraftRebrandingEnabledUseCase>(null, null), scope.get<GetStringUrlFromArtListUrlDataUseCase>(null, null), scope.get<GetBannersUseCase>(null, null), scope.get<AppConfigurationProvider>(null, null), scope.get<ArtListViewAnalyticsHandler>(null, null), scope.get<SavedStateHandle>(null, null), scope.get<ru.calvovel.android.domain.SendLoadedBooksInListAnalyticsUseCase>(null, null), scope.get<ApplicationScopeProvider>(null, null), scope.get<CoroutineDispatcherProvider>(null, null), scope.get<ListWithExtraItemsInBetweenTilesCreator>(null, null), scope.get<AppNavigator>(null, null))}
            10 -> {
                val scope = p1 as org.koin.core.scope.Scope
                val params = p2 as org.koin.core.parameter.ParametersHolder
                // A mutable ArrayList typed to AnalyticServiceImpl is filled once below and
                // returned as the definition's value.
                val list = java.util.ArrayList<ru.calvovel.android.analytic.base.AnalyticServiceImpl>()
                // The configuration is read on each call, so the list matches the configuration in
                // effect when this definition is resolved.
                val appConfiguration = scope.get<AppConfigurationProvider>(null, null).getAppConfiguration()
                // Each get names a service class beside the AnalyticServiceImpl type, so each
                // entry is looked up under its own service class.
                val litresServices = listOf(
                    scope.get<AnalyticServiceImpl>(LitresAnalyticsService::class, null, null),
                    scope.get<AnalyticServiceImpl>(AppMetricaAnalyticsService::class, null, null),
                    scope.get<AnalyticServiceImpl>(AppsFlyerAnalyticsService::class, null, null)
                )
                // Holds the same three services in the same order as the Litres list. All three
                // lists, and every service they name, are resolved before the configuration is
                // checked. A missing definition therefore throws even for a configuration that
                // would not use it.
                val listenServices = listOf(
                    scope.get<AnalyticServiceImpl>(LitresAnalyticsService::class, null, null),
                    scope.get<AnalyticServiceImpl>(AppMetricaAnalyticsService::class, null, null),
                    scope.get<AnalyticServiceImpl>(AppsFlyerAnalyticsService::class, null, null)
                )
                // Leaves out AppMetricaAnalyticsService, so ReadFree gets two entries where the
                // other configurations get three.
                val readFreeServices = listOf(
                    scope.get<AnalyticServiceImpl>(LitresAnalyticsService::class, null, null),
                    scope.get<AnalyticServiceImpl>(AppsFlyerAnalyticsService::class, null, null)
                )
                // The when has no else and is used as a value. It only compiles while these three
                // classes are every AppConfiguration subtype, so a new subtype has to be added
                // here.
                val services = when(appConfiguration) {
                    is AppConfiguration.Litres -> litresServices
                    is AppConfiguration.Listen -> listenServices
                    is AppConfiguration.ReadFree -> readFreeServices
                }
                // For example, with AppConfiguration.ReadFree the returned list has size 2. The
                // LitresAnalyticsService entry comes first and the AppsFlyerAnalyticsService entry
                // second.
                list.addAll(services)
                list}
            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Runs the sale sequence button preview the same way as the other composable
                // branches.
                invokeComposable(saleSequenceButtonPreview, composer, changed)
                Unit}
            12 -> {
                val scope = p1 as org.koin.core.scope.Scope
                val params = p2 as org.koin.core.parameter.ParametersHolder
                // The editorial use case gets only the collection repository, resolved from the
                // scope.
                ru.calvovel.android.editorial.domain.usecase.GetEditorialDetailByIdUseCase(scope.get<ru.calvovel.android.editorial.domain.repository.EditorialCollectionRepository>(null, null))}
            13 -> {
                val scope = p1 as org.koin.core.scope.Scope
                val params = p2 as org.koin.core.parameter.ParametersHolder
                // KeysProviderImpl is built with no constructor arguments.
                KeysProviderImpl()}
            14 -> {
                val scope = p1 as org.koin.core.scope.Scope
                val params = p2 as org.koin.core.parameter.ParametersHolder
                // The four view holder factory dependencies are resolved in constructor order, and
                // a missing one throws before the factory exists.
                ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.factory.BookListsViewHolderFactory(scope.get<ImageManager>(null, null), scope.get<SectionNavigator>(null, null), scope.get<NavigatorProvider>(null, null), scope.get<CoroutineDispatcherProvider>(null, null))}
            15 -> {
                val scope = p1 as org.koin.core.scope.Scope
                val params = p2 as org.koin.core.parameter.ParametersHolder
                // The launcher gets the navigator provider and the resource manager in that order.
                ru.calvovel.android.user.mybooks.launcher.RenameBookListLauncherImpl(scope.get<NavigatorProvider>(null, null), scope.get<ru.calvovel.android.core.resources.ResourceManager>(null, null))}
            // The scope and parameters go straight to buildCacheDataSourceFactory, and whatever it
            // builds is returned. The casts still run here first.
            16 -> ru.calvovel.android.playerx.di.buildCacheDataSourceFactory(p1 as org.koin.core.scope.Scope, p2 as org.koin.core.parameter.ParametersHolder)
            // Each dependency is resolved into a local first, in an order that differs from the
            // constructor call below. Only the call's order has to match the constructor. For
            // example, libraryManagerDependency and getListBookItemUseCase are resolved 24th and
            // 25th but passed 7th and 8th.
            17 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val savedStateHandle = scope.get<SavedStateHandle>(null, null)
                val searchScenario = scope.get<SearchScenario>(null, null)
                val appNavigator = scope.get<AppNavigator>(null, null)
                val removeSearchHistoryItemScenario = scope.get<RemoveSearchHistoryItemScenario>(null, null)
                val saveSearchHistoryItemScenario = scope.get<SaveSearchHistoryItemScenario>(null, null)
                val searchAnalytics = scope.get<SearchAnalytics>(null, null)
                val getPopularSearchListScenario = scope.get<GetPopularSearchListScenario>(null, null)
                val getSearchSuggestionsUseCase = scope.get<GetSearchSuggestionsUseCase>(null, null)
                val searchSuggestAnalytics = scope.get<SearchSuggestAnalytics>(null, null)
                val userEventsHandler = scope.get<UserEventsHandler>(null, null)
                val searchAnalyticsWrapper = scope.get<SearchAnalyticsWrapper>(null, null)
                val globalListenersHolder = scope.get<GlobalListenersHolder>(null, null)
                val globalEventsHandler = scope.get<GlobalEventsHandler>(null, null)
                val getIsSafeModeUnspecifiedOrEnabledUseCase = scope.get<GetIsSafeModeUnspecifiedOrEnabledUseCase>(null, null)
                val startCampaignUseCase = scope.get<StartCampaignUseCase>(null, null)
                val resourceProvider = scope.get<ResourceProvider>(null, null)
                val adapterItemsConverter = scope.get<AdapterItemsConverter>(null, null)
                val dispatcherProvider = scope.get<CoroutineDispatcherProvider>(null, null)
                val getSearchHistoryItemsUseCase = scope.get<GetSearchHistoryItemsUseCase>(null, null)
                val filtersNavigator = scope.get<FiltersNavigator>(null, null)
                val tabsProvider = scope.get<FilterableSearchTabsProvider>(null, null)
                val urlBuilder = scope.get<FilterableSearchUrlBuilder>(null, null)
                val filtersAnalytics = scope.get<FiltersAnalytics>(null, null)
                val libraryManagerDependency = scope.get<LibraryManagerDependency>(null, null)
                val getListBookItemUseCase = scope.get<GetListBookItemUseCase>(null, null)
                val searchAnalyticsOld = scope.get<SearchAnalyticsOld>(null, null)
                val domainHelper = scope.get<LTDomainHelper>(null, null)
                val pauseAudioBookUseCase = scope.get<PauseAudioBookUseCase>(null, null)
                val isDraftRebrandingEnabledUseCase = scope.get<IsDraftRebrandingEnabledUseCase>(null, null)
                val consumePendingSearchRequestUseCase = scope.get<ConsumePendingSearchRequestUseCase>(null, null)
                val observePendingSearchRequestUseCase = scope.get<ObservePendingSearchRequestUseCase>(null, null)
                // Takes thirty-one arguments, one per local above. If any of those get calls finds
                // no definition, it throws before the view model is created, so no partly built
                // instance is returned.
                FilterableSearchViewModel(savedStateHandle, searchScenario, appNavigator, removeSearchHistoryItemScenario, saveSearchHistoryItemScenario, searchAnalytics, libraryManagerDependency, getListBookItemUseCase, getPopularSearchListScenario, getSearchSuggestionsUseCase, searchSuggestAnalytics, userEventsHandler, searchAnalyticsWrapper, globalListenersHolder, globalEventsHandler, getIsSafeModeUnspecifiedOrEnabledUseCase, startCampaignUseCase, resourceProvider, adapterItemsConverter, dispatcherProvider, getSearchHistoryItemsUseCase, filtersNavigator, tabsProvider, urlBuilder, filtersAnalytics, searchAnalyticsOld, domainHelper, pauseAudioBookUseCase, isDraftRebrandingEnabledUseCase, consumePendingSearchRequestUseCase, observePendingSearchRequestUseCase)}
            18 -> {
                val text = p1 as String
                val flag = p2 as Boolean
                Unit}
            19 -> {
                val scope = p1 as org.koin.core.scope.Scope
                val params = p2 as org.koin.core.parameter.ParametersHolder
                // The args object comes from the injection parameters, not the scope. elementAt
                // reads position 0 and checks it against OneClickLoaderArgs, so a caller must pass
                // that object as the first parameter when requesting this view model.
                ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel.OneClickLoaderViewModel(params.elementAt<ru.calvovel.android.core.models.purchase.OneClickLoaderArgs>(0, kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(ru.calvovel.android.core.models.purchase.OneClickLoaderArgs::class.java)), scope.get<ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase>(null, null), scope.get<ru.calvovel.android.checkout.core.domain.usecase.GetFormattedPriceWithDotUseCase>(null, null), scope.get<ru.calvovel.android.purchases.analytics.PurchaseAnalytics>(null, null))}
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The fourth-book preview is invoked exactly like the other previews, with the
                // Composer and change mask passed through.
                invokeComposable(fourthBookPresentPreview, composer, changed)
                Unit}
        }
    }
}

// A @Composable () -> Unit lambda compiles to a (Composer, Int) -> Unit function.
@Suppress("UNCHECKED_CAST")
private fun invokeComposable(content: @Composable () -> Unit, composer: Composer, changed: Int) {
    (content as (Composer, Int) -> Unit)(composer, changed)
}

/**
 * Builds four price blocks: three from the renewable full-price stub and one from the annual stub.
 * Each is copied with a promocode stub swapped in, so the base stub object is not modified.
 */
private val subscriptionPricesPreview: @Composable () -> Unit = {
    Column {
        // Full-price stub combined with the relative promocode stub.
        ShortLitresSubscriptionPriceBlock(
            createRenewableFullPriceStub().copy(
                subscriptionPlanPromocodeData = SubscriptionPlanPromocodeData.subscriptionPlanRelativePromocodeStub
            )
        )
        // Dividers sit only between blocks, giving three dividers for four blocks and none after
        // the last.
        HorizontalDivider()
        // Full-price stub combined with the flat promocode stub.
        ShortLitresSubscriptionPriceBlock(
            createRenewableFullPriceStub().copy(
                subscriptionPlanPromocodeData = SubscriptionPlanPromocodeData.subscriptionPlanFlatPromocodeStub
            )
        )
        HorizontalDivider()
        // Full-price stub combined with the bonus-months promocode stub.
        ShortLitresSubscriptionPriceBlock(
            createRenewableFullPriceStub().copy(
                subscriptionPlanPromocodeData = SubscriptionPlanPromocodeData.subscriptionPlanBonusMonthsPromocodeStub
            )
        )
        HorizontalDivider()
        // Uses the same bonus-months stub as the block above but on the annual stub, so the two
        // blocks differ only in their base price.
        ShortLitresSubscriptionPriceBlock(
            createRenewableAnnuallyPriceStub().copy(
                subscriptionPlanPromocodeData = SubscriptionPlanPromocodeData.subscriptionPlanBonusMonthsPromocodeStub
            )
        )
    }
}

/**
 * Shows one chip with a default Modifier, a long fixed label, the boolean argument set to true and
 * an empty lambda as its last argument.
 */
private val optionChipPreview: @Composable () -> Unit = {
    OptionChip(
        Modifier,
        "\u0414\u0435\u0442\u0435\u043a\u0442\u0438\u0432\u0414\u0435\u0442\u0435\u043a\u0442\u0438\u0432\u0414\u0435\u0442\u0435\u043a\u0442\u0438\u0432\u0414\u0435\u0442\u0435\u043a\u0442\u0438\u0432",
        true,
        {}
    )
}

/**
 * Renders the sale button from the only-text state stub, with an empty lambda as its callback.
 */
private val saleSequenceButtonPreview: @Composable () -> Unit = {
    SaleSequenceButton(SaleButtonUiState.OnlyTextType.onlyTextTypeStub, {})
}

/**
 * Holds three bought arts with ids 1, 2 and 3 that share one title and one cover, so only their
 * ids tell them apart. false and 100L are FourBookHomepageData's second and third arguments, and
 * the trailing lambda does nothing.
 */
private val fourthBookPresentPreview: @Composable () -> Unit = {
    FourBookPresentLoadedState(
        FourBookHomepageData(
            listOf(
                FourthBookBoughtArt(1L, "\u044b\u0432\u0430\u044b\u0432\u0430", ArtCover("sdf", "adsf")),
                FourthBookBoughtArt(2L, "\u044b\u0432\u0430\u044b\u0432\u0430", ArtCover("sdf", "adsf")),
                FourthBookBoughtArt(3L, "\u044b\u0432\u0430\u044b\u0432\u0430", ArtCover("sdf", "adsf"))
            ),
            false,
            100L
        ),
        {}
    )
}
