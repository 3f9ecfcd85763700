/*
 * Drives a filterable book list rendered with Compose by extending FilterableBooksListViewModel,
 * to which it passes every dependency except two use cases that it keeps for itself. Its additions
 * all depend on the type of initialUrl. When that is a sequence url, the book save policy and the
 * wrapping of loaded mini books switch to sequence-aware variants; otherwise they fall back to
 * plain behaviour. Because initialUrl is fixed at construction, these choices stay the same for
 * the life of the ViewModel. App bar expansion events are forwarded on the inherited background
 * scope.
 */
package ru.calvovel.android.ui.fragments.booklists.filters

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.launch
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.domain.ListContentType
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.domain.SendLoadedBooksInListAnalyticsUseCase
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.filters.analytics.FiltersAnalytics
import ru.calvovel.android.filters.navigator.FiltersNavigator
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListWithNewUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshCurrentPageArtListFromCacheUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeToFacetsListUseCase
import ru.calvovel.android.sequence.domain.WrapBookToSequenceInfoUseCase
import ru.calvovel.android.ui.fragments.booklists.base.event.ArtListViewAnalyticsHandler
import ru.calvovel.android.ui.fragments.booklists.utils.ListWithExtraItemsInBetweenTilesCreator

/**
 * Only sendEventForIsAppBarExpandedStateUseCase and wrapBookToSequenceInfoUseCase are stored as
 * private properties here, and every other parameter is forwarded by name to the base constructor.
 * initialUrl is kept as a public val so the overrides below can branch on it. contentType defaults
 * to null when the caller does not supply one.
 */
class FilterableBooksListForComposeViewModel(
    val initialUrl: ArtListUrlData,
    contentType: ListContentType? = null,
    loadArtListByUrlUseCase: LoadArtListByUrlDataScenario,
    loadMoreArtListByUrlUseCase: LoadMoreArtListByUrlUseCase,
    subscribeStateArtListUseCase: SubscribeStateArtListUseCase,
    subscribeBooksArtListUseCase: SubscribeBooksArtListUseCase,
    refreshArtListByUrlUseCase: RefreshArtListByUrlUseCase,
    hasMoreArtListByUrlUseCase: HasMoreArtListByUrlUseCase,
    refreshCurrentPageArtListFromCacheUseCase: RefreshCurrentPageArtListFromCacheUseCase,
    artListPaginationFoundationRepository: ArtListPaginationFoundationRepository,
    getRecommendationsModelVersionUseCase: GetRecommendationsModelVersionUseCase,
    refreshArtListWithNewUrlUseCase: RefreshArtListWithNewUrlUseCase,
    getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase,
    isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase,
    getStringUrlFromArtListUrlDataUseCase: GetStringUrlFromArtListUrlDataUseCase,
    savedStateHandle: SavedStateHandle,
    filtersNavigator: FiltersNavigator,
    filtersAnalytics: FiltersAnalytics,
    listName: String,
    tileAnalytics: TileAnalytics,
    artListViewAnalyticsHandler: ArtListViewAnalyticsHandler,
    subscribeToFacetsListUseCase: SubscribeToFacetsListUseCase,
    private val sendEventForIsAppBarExpandedStateUseCase: SendEventForIsAppBarExpandedStateUseCase,
    private val wrapBookToSequenceInfoUseCase: WrapBookToSequenceInfoUseCase,
    sendLoadedBooksInListAnalyticsUseCase: SendLoadedBooksInListAnalyticsUseCase,
    applicationScopeProvider: ApplicationScopeProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    listWithExtraItemsInBetweenTilesCreator: ListWithExtraItemsInBetweenTilesCreator,
    appNavigator: AppNavigator,
) : FilterableBooksListViewModel(
    initialUrl = initialUrl,
    contentType = contentType,
    loadArtListByUrlUseCase = loadArtListByUrlUseCase,
    loadMoreArtListByUrlUseCase = loadMoreArtListByUrlUseCase,
    subscribeStateArtListUseCase = subscribeStateArtListUseCase,
    subscribeBooksArtListUseCase = subscribeBooksArtListUseCase,
    refreshArtListByUrlUseCase = refreshArtListByUrlUseCase,
    hasMoreArtListByUrlUseCase = hasMoreArtListByUrlUseCase,
    refreshCurrentPageArtListFromCacheUseCase = refreshCurrentPageArtListFromCacheUseCase,
    artListPaginationFoundationRepository = artListPaginationFoundationRepository,
    getRecommendationsModelVersionUseCase = getRecommendationsModelVersionUseCase,
    subscribeToFacetsListUseCase = subscribeToFacetsListUseCase,
    refreshArtListWithNewUrlUseCase = refreshArtListWithNewUrlUseCase,
    getIsSafeModeUnspecifiedOrEnabledUseCase = getIsSafeModeUnspecifiedOrEnabledUseCase,
    isDraftRebrandingEnabledUseCase = isDraftRebrandingEnabledUseCase,
    getStringUrlFromArtListUrlDataUseCase = getStringUrlFromArtListUrlDataUseCase,
    savedStateHandle = savedStateHandle,
    filtersNavigator = filtersNavigator,
    filtersAnalytics = filtersAnalytics,
    listName = listName,
    tileAnalytics = tileAnalytics,
    artListViewAnalyticsHandler = artListViewAnalyticsHandler,
    sendLoadedBooksInListAnalyticsUseCase  = sendLoadedBooksInListAnalyticsUseCase,
    applicationScopeProvider = applicationScopeProvider,
    coroutineDispatcherProvider = coroutineDispatcherProvider,
    listWithExtraItemsInBetweenTilesCreator = listWithExtraItemsInBetweenTilesCreator,
    appNavigator = appNavigator
) {

    // A SequenceArtsUrl maps to SaveBookPolicy.SequenceWithoutCache, and every other
    // ArtListUrlData variant maps to SaveBookPolicy.WithoutCacheInfo. The check reads initialUrl
    // rather than any later list url, so the answer is the same on every call.
    override fun getSaveBookPolicy(): SaveBookPolicy =
        when (initialUrl) {
            is ArtListUrlData.SequenceArtsUrl -> SaveBookPolicy.SequenceWithoutCache
            else -> SaveBookPolicy.WithoutCacheInfo
        }

    // Returns at once without waiting for the event to be sent, and screenId and isAppBarExpanded
    // reach the use case unchanged.
    fun sendEventForIsAppBarExpandedState(screenId: String, isAppBarExpanded: Boolean) {
        // bgScope comes from the base class, and the launched Job is neither kept nor returned. A
        // send that fails or is cancelled therefore gives the caller no feedback.
        bgScope.launch {
            sendEventForIsAppBarExpandedStateUseCase(screenId, isAppBarExpanded)
        }
    }

    // Books of a sequence list get wrapped with their sequence info; other lists pass through unchanged
    override suspend fun wrapMiniBooks(miniBooks: List<MiniBookDomain>?): List<BookInfoDomain>? {
        // initialUrl is a val of this class, so the is check smart-casts it to SequenceArtsUrl
        // inside that branch, which is what lets sequenceId be read from it.
        return when (initialUrl) {
            is ArtListUrlData.SequenceArtsUrl -> {
                // orEmpty turns a null input into an empty list, so in a sequence list null never
                // reaches the use case and the result is whatever it returns for no books. In the
                // else branch, a null input comes back as null.
                wrapBookToSequenceInfoUseCase(initialUrl.sequenceId, miniBooks.orEmpty())
            }
            else -> miniBooks
        }
    }
}
