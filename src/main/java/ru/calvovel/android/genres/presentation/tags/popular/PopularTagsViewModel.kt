/*
 * Holds a cursor-paged list of popular tags, each paired with its top books, and a single pending
 * navigation event for the screen. A page load first fetches tags and appends them with empty book
 * lists, then fetches books for those tags and merges them in through reduce. A non-null
 * loadingType marks a load as running, and loadMore is ignored while it is set. Refresh cancels
 * the running coroutines, clears both caches and reloads from a null cursor. The screen reads
 * uiState, consumes eventState and then calls eventApplied.
 */
package ru.calvovel.android.genres.presentation.tags.popular

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import ru.calvovel.android.commons.baseui.events.UiStateEvent
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.extensions.replaceIndexed
import ru.calvovel.android.currency.InterfaceLanguageCallback
import ru.calvovel.android.currency.InterfaceLanguageObserver
import ru.calvovel.android.genres.domain.tags.ClearArtsCacheUseCase
import ru.calvovel.android.genres.domain.tags.ClearTagsCacheUseCase
import ru.calvovel.android.genres.domain.tags.RequestPopularTagsUseCase
import ru.calvovel.android.genres.domain.tags.RequestTopArtsByTagIdUseCase
import ru.calvovel.android.network.foundation.models.common.pagination.CursorPage
import ru.calvovel.android.network.foundation.models.common.pagination.CursorPaginationModel
import ru.calvovel.android.network.foundation.models.common.pagination.isLast
import ru.calvovel.android.network.foundation.models.common.pagination.plus
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.observer.language.ContentLanguageCallback
import ru.calvovel.android.network.observer.language.ContentLanguageObserver
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper

internal class PopularTagsViewModel(
    private val requestPopularTagsUseCase: RequestPopularTagsUseCase,
    private val requestTopArtsForTagsUseCase: RequestTopArtsByTagIdUseCase,
    private val clearTagsUseCase: ClearTagsCacheUseCase,
    private val clearArtsUseCase: ClearArtsCacheUseCase,
    private val artSliderItemMapper: ArtSliderItemMapper,
) : ViewModel(), ContentLanguageCallback, InterfaceLanguageCallback {

    /**
     * The first page is requested with this null cursor, so the first loadMore starts from the
     * beginning.
     */
    private val stateFlow: MutableStateFlow<PopularTagsState> = MutableStateFlow(
        PopularTagsState(
            failure = null,
            content = CursorPage(
                list = emptyList(),
                cursorPagination = null,
            ),
            loadingType = null,
        )
    )

    /**
     * Holds at most one event, so a second click overwrites an unconsumed one until eventApplied
     * resets it to null.
     */
    private val eventFlow: MutableStateFlow<UiStateEvent<PopularTagsEvent>?> = MutableStateFlow(null)
    private val eventStateFlow: StateFlow<UiStateEvent<PopularTagsEvent>?> = eventFlow.asStateFlow()
    val eventState: StateFlow<UiStateEvent<PopularTagsEvent>?>
        get() = eventStateFlow

    /**
     * Starts the first page load at construction, and each language callback registered here
     * triggers refresh.
     */
    init {
        loadMore()
        ContentLanguageObserver.addContentLanguageCallback(this)
        InterfaceLanguageObserver.addCallback(this)
    }

    // Loads the next page of tags, then the top arts for the tags of that page.
    private suspend fun loadMore(
        cursorPagination: CursorPaginationModel?,
        type: PopularTagsState.LoadingType,
    ) {
        // A null cursor means the first page, so only a non-null cursor that isLast stops the
        // load.
        if (cursorPagination != null && cursorPagination.isLast()) {
            return
        }
        // The old failure is cleared so it does not stay set while the new request runs.
        stateFlow.update { it.copy(loadingType = type, failure = null) }

        val result = requestPopularTagsUseCase(cursorPagination)
        // A null cursor means a fresh load, so the list is emptied before the page is appended and
        // the old list is replaced. New tags start with empty book lists, which uploadMissedArts
        // later picks up.
        stateFlow.update { state ->
            when (result) {
                is Either.Left -> state.copy(failure = result.value)
                is Either.Right -> state.copy(
                    content = (if (cursorPagination == null) state.content.copy(list = emptyList(), cursorPagination = null) else state.content) + CursorPage(
                        list = result.value.list.map { Pair(it, emptyList()) },
                        cursorPagination = result.value.cursorPagination,
                    )
                )
            }
        }
        // loadingType is cleared only after the book request finishes, so loadMore stays blocked
        // until both requests end. After a tag failure, the book request is skipped.
        when (result) {
            is Either.Left -> stateFlow.update { it.copy(loadingType = null) }
            is Either.Right -> {
                // Books are requested only for the tags of the page just loaded, not the whole
                // list.
                val arts = requestTopArtsForTagsUseCase(result.value.list)
                stateFlow.update { state -> reduce(state, arts).copy(loadingType = null) }
            }
        }
    }

    fun bookClicked(artSliderTileItem: ArtSliderTileItem, tag: TagModel) {
        eventFlow.update { UiStateEvent(event = PopularTagsEvent.OpenBook(artSliderTileItem, tag)) }
    }

    fun eventApplied() {
        eventFlow.update { null }
    }

    /**
     * Ignored while any load is running, so the same cursor is not requested twice in parallel.
     */
    fun loadMore() {
        stateFlow.value.takeIf { it.loadingType == null }?.also { state ->
            viewModelScope.launch {
                loadMore(state.content.cursorPagination, PopularTagsState.LoadingType.Loading)
            }
        }
    }

    override fun onContentLanguageUpdated() {
        refresh()
    }

    override fun onInterfaceLanguageUpdated() {
        refresh()
    }

    /**
     * Cancels running page and book loads so they stop at their next cancellable suspension. This
     * path skips the loadingType check, so a refresh always starts.
     */
    fun refresh() {
        viewModelScope.coroutineContext.cancelChildren()
        viewModelScope.launch {
            // Both caches are cleared before the first-page request is made.
            clearTagsUseCase()
            clearArtsUseCase()
            loadMore(null, PopularTagsState.LoadingType.Refreshing)
        }
    }

    fun tagClicked(tag: TagModel) {
        eventFlow.update { UiStateEvent(event = PopularTagsEvent.OpenTag(tag)) }
    }

    /**
     * Retries books for every tag whose list is empty, which includes failed requests and null
     * results. It returns early when there are none.
     */
    fun uploadMissedArts() {
        val tags = stateFlow.value.content.list
            .filter { it.second.isEmpty() }
            .map { it.first }
            .takeIf { it.isNotEmpty() } ?: return
        // The loading mark is set before the coroutine starts, so a loadMore() call made meanwhile
        // is ignored. A mark set by a running page load is left for that load to clear.
        val ownsMark = stateFlow.value.loadingType == null
        stateFlow.update { it.copy(loadingType = it.loadingType ?: PopularTagsState.LoadingType.Loading, failure = null) }
        viewModelScope.launch {
            val arts = requestTopArtsForTagsUseCase(tags)
            // The mark is cleared only when this call set it. For example, if a page load was
            // running, its own completion clears the mark.
            stateFlow.update { reduce(it, arts).run { if (ownsMark) copy(loadingType = null) else this } }
        }
    }

    /**
     * Each collection of this flow maps every state emission through the mapper again.
     */
    val uiState: Flow<PopularTagsUiState>
        get() = stateFlow.map { state -> state.mapToUiState(artSliderItemMapper) }

    companion object {
        // Stores the first failure and puts the loaded arts next to their tags.
        private fun reduce(
            state: PopularTagsState,
            update: List<Either<NetworkFailure, Pair<TagModel, List<BookInfoDomain>?>>>,
        ): PopularTagsState {
            // Only the first failure in the batch is kept. If the batch has none, the earlier
            // failure stays.
            val failure = update.firstNotNullOfOrNull { (it as? Either.Left)?.value }
            return state.copy(failure = failure ?: state.failure).run {
                // Each loaded pair replaces the entry with the same tag and keeps list order; a null
                // book list counts as empty. For example, [(A, []), (B, [])] with Right(B, [x])
                // becomes [(A, []), (B, [x])].
                val resultList = update
                    .mapNotNull { (it as? Either.Right)?.value }
                    .fold(state.content.list) { acc, pair ->
                        acc.replaceIndexed(
                            index = acc.indexOfFirst { (tag, _) -> tag == pair.first },
                            newValue = pair.first to pair.second.orEmpty(),
                        )
                    }
                copy(content = content.copy(list = resultList))
            }
        }
    }
}
