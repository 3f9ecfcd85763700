/*
 * Shows an author's books by giving the base list view model a URL built from the author id and a
 * sort order. The list starts in the popular order. changeSortState records a new order and
 * reloads the list for the matching URL in the background scope. makeUrl in the companion builds
 * the URL for both the constructor call and the reload. It maps SPINNER_STATE_POPULAR to "popular"
 * and every other value to "new". All the list use cases are passed to the base class unchanged,
 * so this class adds only the sort switch.
 */
package ru.calvovel.android.ui.fragments.authorbookslist

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.launch
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.extensions.toCommonArtsUrl
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.domain.LocalListContentType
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
import ru.calvovel.android.ui.fragments.booklists.base.BooksListFoundationViewModel
import ru.calvovel.android.ui.fragments.booklists.base.event.ArtListViewAnalyticsHandler
import ru.calvovel.android.ui.fragments.booklists.utils.ListWithExtraItemsInBetweenTilesCreator

/**
 * Only authorId is kept as a property, because changeSortState needs it to rebuild the URL; the
 * other parameters are only forwarded to the base class.
 */
class AuthorBooksListViewModel(
    private val authorId: String,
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
    artListViewAnalyticsHandler: ArtListViewAnalyticsHandler,
    savedStateHandle: SavedStateHandle,
    sendLoadedBooksInListAnalyticsUseCase: SendLoadedBooksInListAnalyticsUseCase,
    applicationScopeProvider: ApplicationScopeProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    listWithExtraItemsInBetweenTilesCreator: ListWithExtraItemsInBetweenTilesCreator,
    appNavigator: AppNavigator
) : BooksListFoundationViewModel(
    makeUrl(authorId, SPINNER_STATE_POPULAR).toCommonArtsUrl(),
    LocalListContentType.PersonArts(authorId),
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
    appNavigator,
) {

    // Starts as popular to match the URL given to the base class. It is a public var, so setting
    // it directly skips the reload and can leave it out of step with the shown list.
    var spinnerState = SPINNER_STATE_POPULAR

    fun changeSortState(spinnerState: Int) {
        // Picking the order already in effect returns early, so no repeated network load is
        // started.
        if (this.spinnerState == spinnerState) return
        this.spinnerState = spinnerState
        // For authorId "42" and spinnerState 1 this gives "/api/authors/42/arts?o=new"; for 0 it
        // gives "?o=popular".
        val newUrl = makeUrl(authorId, spinnerState)
        bgScope.launch {
            // Loads with the network cache policy and the save policy from the base class. launch
            // returns at once, so spinnerState is already updated before the load finishes.
            loadArtListByUrlUseCase(
                urlData = newUrl.toCommonArtsUrl(),
                cachePolicy = CachePolicy.NETWORK,
                saveBookPolicy = getSaveBookPolicy()
            )
        }
    }

    // Any value other than SPINNER_STATE_POPULAR, not only SPINNER_STATE_NEW, is treated as the
    // new order by makeUrl.
    companion object {
        const val SPINNER_STATE_POPULAR = 0
        const val SPINNER_STATE_NEW = 1

        /**
         * Private, so the constructor call and changeSortState share one URL format.
         */
        private fun makeUrl(authorId: String, sortState: Int) =
            "/api/authors/$authorId/arts?o=${if (sortState == SPINNER_STATE_POPULAR) "popular" else "new"}"
    }
}
