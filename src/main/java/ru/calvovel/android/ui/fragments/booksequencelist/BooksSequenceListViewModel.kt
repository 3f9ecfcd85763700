/*
 * Shows the books of one series: the shared paginated-list base is built with an ascending
 * sequence URL and a series content type, both keyed by the same sequence id. Once onCreate runs,
 * two background collectors feed the base, one with book lists wrapped in sequence info and one
 * with list state. Nested subsequences are kept apart in their own LiveData, with one entry per
 * subsequence id, rebuilt on each updateSequence call. Clicks on tiles and subsequences are routed
 * to the navigator, and subsequence clicks are tracked first.
 */
package ru.calvovel.android.ui.fragments.booksequencelist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.Sequence
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.RequestingBookType
import ru.calvovel.android.core.models.domain.LocalListContentType
import ru.calvovel.android.core.models.sequence.SequenceSortType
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
import ru.calvovel.android.sequence.domain.WrapBookToSequenceInfoUseCase
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.tiles.presentation.model.TilesBookItem
import ru.calvovel.android.ui.fragments.booklists.base.BooksListFoundationViewModel
import ru.calvovel.android.ui.fragments.booklists.base.event.ArtListViewAnalyticsHandler
import ru.calvovel.android.ui.fragments.booklists.utils.ListWithExtraItemsInBetweenTilesCreator
import ru.calvovel.android.ui.fragments.booksequencelist.subsequence.OnSubSequenceItemClick

/**
 * sequenceId is used three times: in the list URL, as the local series id and when wrapping each
 * book list, so all three always refer to the same series.
 */
class BooksSequenceListViewModel(
    private val sequenceId: Long,
    artType: RequestingBookType,
    private val appNavigator: AppNavigator,
    private val appAnalytics: AppAnalytics,
    private val artSliderItemMapper: ArtSliderItemMapper,
    private val wrapBookToSequenceInfoUseCase: WrapBookToSequenceInfoUseCase,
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
) : BooksListFoundationViewModel(
    ArtListUrlData.SequenceArtsUrl(
        sequenceId = sequenceId, artType = artType, sortType = SequenceSortType.SORT_ASC
    ),
    LocalListContentType.SeriesArts(
        seriesId = sequenceId
    ),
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
), OnSubSequenceItemClick {

    // Returns the sequence variant of SaveBookPolicy through the base class hook.
    override fun getSaveBookPolicy(): SaveBookPolicy = SaveBookPolicy.Sequence

    // Written only by updateSequence through value, so updates must come from the main thread, as
    // LiveData requires for setValue.
    private val mutableNestedSequences = MutableLiveData<List<SubsequenceItem>>()
    internal val nestedSequences = mutableNestedSequences as LiveData<List<SubsequenceItem>>

    override fun initRepository() {}

    // Suspends until the book flow completes or its coroutine is cancelled; null emissions are
    // dropped before wrapping.
    suspend fun collectSequenceBookInfo() {
        subscribeBooksArtListUseCase()
            .filterNotNull()
            .transformLatest {
                // If a newer list arrives while this block is still running, transformLatest
                // cancels it and only the newer wrapped result reaches postBooks.
                emitAll(flowOf(wrapBookToSequenceInfoUseCase(sequenceId, it)))
            }
            .collect {
                // Hands the wrapped list to the base class, which owns how it is shown.
                postBooks(it)
            }
    }

    override fun onCleared() {
        // Cancels only the running children, such as the two collectors from onCreate, and leaves
        // bgScope itself usable.
        bgScope.coroutineContext.cancelChildren()
    }

    // Each call launches a new pair of collectors alongside any already running in bgScope.
    fun onCreate() {
        bgScope.launch {
            collectSequenceBookInfo()
        }
        // State is collected in its own coroutine so that a slow book wrap never delays state
        // updates.
        bgScope.launch {
            subscribeStateArtListUseCase().collect {
                postState(it)
            }
        }
    }

    override fun onSeriesItemClick(artSliderTileItem: ArtSliderTileItem) {
        // Opens the tile's hubId with the second argument false, marking the source as the series
        // screen.
        appNavigator.openBookCardFragment(
            artSliderTileItem.hubId,
            false,
            isAudio = artSliderTileItem.isAudio,
            isAnyPodcast = artSliderTileItem.isAnyPodcast,
            openFrom = "sequence",
            sourceInternal = SourceInternal.Series
        )
    }

    override fun onSubsequenceItemClick(sequence: Sequence) {
        // The analytics event is sent before navigation, using the same sequence id.
        appAnalytics.trackNavigateToSequence(sequence.id)
        appNavigator.openSequence(sequence.id, sequence.title, SourceInternal.Series)
    }

    // Rebuilds the entry for one subsequence. Any existing entry with the same id is removed and
    // the new one is appended last, so order follows update time: entries for ids [5, 7] become
    // [7, 5] after updating 5.
    fun updateSequence(
        subsequence: Sequence,
        delegateAdapterItems: List<DelegateAdapterItem>
    ) {
        // A null current value, before any update, is treated as an empty list.
        val filteredSequences =
            mutableNestedSequences.value?.filter {
                it.subsequence.id != subsequence.id
            } ?: emptyList()
        // Only TilesBookItem entries contribute; any other adapter items are ignored, so a list
        // without tiles yields an entry with no slider items.
        val mapperType = delegateAdapterItems.filterIsInstance<TilesBookItem>()
        // Collects the bookInfo of each tile in adapter order for the slider mapper.
        val hubIds = mapperType.map { it.artContent.bookInfo }
        val sliderItems = artSliderItemMapper.map(hubIds)
        mutableNestedSequences.value = filteredSequences + SubsequenceItem(
            sliderItems,
            subsequence,
        )
    }

}
