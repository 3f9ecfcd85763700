package ru.calvovel.android.reader.readernew.additional.lists.data.repository

import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.domain.scenario.GetHighlightedDraftChaptersScenario
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.core.models.reader.BookPosition
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.reader.entities.ReaderTocItem
import ru.calvovel.android.reader.readernew.additional.lists.domain.model.DraftInfo
import ru.calvovel.android.reader.readernew.additional.lists.domain.model.ListsHeaderInfo
import ru.calvovel.android.reader.readernew.additional.lists.domain.model.ListsSyncState
import ru.calvovel.android.reader.readernew.additional.lists.domain.model.ReaderListsData
import ru.calvovel.android.reader.readernew.additional.lists.domain.repository.ReaderListsRepository
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.reader.readernew.contract.ReaderEvent
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView
import ru.calvovel.android.utils.legacy.LegacyGetNumberOfPages
import ru.calvovel.android.utils.legacy.LegacyGetUpdateFreg

/**
 * Default [ReaderListsRepository]. Edits, snapshots and the pointer→page lookup are
 * delegated to the engine through [ReaderBridge].
 *
 * List data arrives pushed in `ShowLists`/`RefreshLists` events, so the bookmark/
 * quote/TOC lists are a plain in-memory cache of those snapshots: [applyShowLists]
 * replaces them and [applyRefreshLists] applies just the bookmarks/quotes it carries.
 * TOC page numbers are taken from the engine ([ReaderBridge.getNearestPageNum]).
 *
 * @property bridge   Engine facade — edits, snapshots, sync trigger, export.
 * @property scope    Scope in which the derived flows stay hot.
 * @property appContext Source of the [WorkManager] the sync indicator observes.
 * @property getDetailedCardBookInfo Loads the current book's full metadata for the draft-info row.
 * @property getHighlightedDraftChaptersScenario Resolves the highlighted draft chapters.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ReaderListsRepositoryImpl(
    private val bridge: ReaderBridge,
    private val scope: CoroutineScope,
    appContext: Context,
    internal val bookInfoUseCase: GetDetailedCardBookInfoUseCase,
    internal val highlightedDraftChaptersScenario: GetHighlightedDraftChaptersScenario
) : ReaderListsRepository {

    /**
     * Starts empty until the first `ShowLists` snapshot replaces it.
     */
    private val mutableData = MutableStateFlow(ReaderListsData())

    override val data: StateFlow<ReaderListsData> = mutableData.asStateFlow()

    /**
     * Header info (title / author / fragment flag / hub id / encryption flag) derived
     * from the bridge state.
     */
    override val header: StateFlow<ListsHeaderInfo> = bridge.state
        .map { ListsHeaderInfo(it.bookTitle.orEmpty(), it.bookAuthor, it.isFragment, it.bookHubId, it.bookIsEncrypted) }
        .distinctUntilChanged()
        .stateIn(scope, SharingStarted.Eagerly, bridge.state.value.run { ListsHeaderInfo(bookTitle.orEmpty(), bookAuthor, isFragment, bookHubId, bookIsEncrypted) })

    /** Bookmark- and quote-sync WorkManager progress, merged so the indicator covers both lists. */
    override val syncState: StateFlow<ListsSyncState> = combine(
        workSyncing(
            WorkManager.getInstance(appContext)
                .getWorkInfosByTagFlow("TEXT_BOOKMARKS_WORK_SYNC")
        ),
        workSyncing(
            WorkManager.getInstance(appContext)
                .getWorkInfosByTagFlow("TEXT_QUOTES_WORK_SYNC")
        ),
    ) { bookmarks, quotes -> ListsSyncState(bookmarks, quotes) }
        .distinctUntilChanged()
        .stateIn(scope, SharingStarted.Eagerly, ListsSyncState())

    /**
     * Adaptation-report info for the current book (the Lists panel's draft-info row).
     * Loaded once in `init`. Null for a final (non-draft) book or one whose info
     * has not loaded.
     */
    private val mutableDraftInfo = MutableStateFlow<DraftInfo?>(null)
    /**
     * An empty [DraftInfo] (no field set) until `loadDraftInfoOnce` finds a draft book.
     */
    override val draftInfo: StateFlow<DraftInfo> = mutableDraftInfo
        .filterNotNull()
        .stateIn(scope, SharingStarted.Eagerly, DraftInfo(0L, 0L, 0, "", ""))

    /**
     * Highlighted draft chapter keys, resolved by the scenario once draft info is
     * available. Empty until then.
     */
    override val highlightedDraftChapters: StateFlow<Set<String>> = mutableDraftInfo
        .filterNotNull()
        .flatMapLatest { highlightedDraftChaptersScenario(header.value.bookHubId) }
        .stateIn(scope, SharingStarted.Eagerly, emptySet())

    /**
     * Starts at 0 and only ever counts up.
     */
    private val mutableQuotesRevision = MutableStateFlow(0)

    /** Increments on every quote color change. */
    override val quotesRevision: StateFlow<Int> = mutableQuotesRevision.asStateFlow()

    init {
        // Started from `init`, so this coroutine lives as long as `scope`. It ends after its
        // single load.
        scope.launch { loadDraftInfoOnce() }
    }

    /** True while any work with the given tag's infos is running. */
    private fun workSyncing(workInfos: Flow<List<WorkInfo>>): Flow<Boolean> =
        workInfos.map { info -> info.any { it.state == WorkInfo.State.RUNNING } }

    /** Waits for the first known hub id and publishes draft info if that book is a draft. */
    private suspend fun loadDraftInfoOnce() {
        // Suspends until the header reports a non-zero hub id. The value 0 is treated as "not
        // known yet". If no book ever gets an id, draft info is never loaded and stays null.
        val hubId = header
            .map { it.bookHubId }
            .filter { it != 0L }
            .first()
        // The use case is called on the IO dispatcher so the book-info load stays off the scope's
        // own dispatcher.
        val bookInfo = withContext(Dispatchers.IO) { bookInfoUseCase(hubId, RequestDataStrategy.CACHE_OR_NETWORK) }
        // A null result or a non-draft book leaves draft info null. In that case
        // `highlightedDraftChapters` stays an empty set, because its source drops nulls.
        if (bookInfo != null && bookInfo.isDraft) {
            // Draft info is written at most once per repository. Nothing here resets it when the
            // book changes.
            // Pages written so far, pages planned, update frequency, when writing started and when
            // the draft was last updated, as the book card's draft info reads them.
            mutableDraftInfo.value = DraftInfo(
                pageCount = LegacyGetNumberOfPages.getNumberOfPages(bookInfo, false),
                pageCountFullDraft = bookInfo.expectedPagesOrSeconds.toLong(),
                expUpdateFreq = LegacyGetUpdateFreg.getExpUpdateFreq(bookInfo.draftExpUpdateFreq ?: 0),
                startDate = bookInfo.firstTimeSale.orEmpty(),
                lastTimeUpdate = bookInfo.addedString.orEmpty()
            )
        }
    }

    /** Replaces the cached lists with a `ShowLists` snapshot, freshening TOC page numbers. */
    override fun applyShowLists(event: ReaderEvent.ShowLists) {
        // The snapshot is applied inline; only the TOC page numbers are freshened in a launched
        // coroutine, so they change after this call returns. That coroutine touches only the TOC,
        // so a `RefreshLists` handled before it runs keeps its bookmarks and quotes.
        mutableData.value = ReaderListsData(
            tocItems = event.tocItems,
            clippedTocItems = event.clippedTocItems,
            currentPointer = event.currentPosition,
            startPointer = event.startPosition,
            bookmarks = sortByPosition(event.bookmarks),
            quotes = sortByPosition(event.quotes),
        )
        scope.launch {
            val freshToc = withFreshPageNumbers(event.tocItems)
            mutableData.update { it.copy(tocItems = freshToc) }
        }
    }

    /** Applies the bookmarks/quotes lists from a `RefreshLists` event into the cache. */
    override fun applyRefreshLists(event: ReaderEvent.RefreshLists) {
        // Applied synchronously with `update`, so a concurrent writer cannot lose this change. The
        // TOC and positions stay as they are.
        mutableData.update { it.copy(bookmarks = sortByPosition(event.bookmarks), quotes = sortByPosition(event.quotes)) }
    }

    /** Re-applies just the TOC contents + freshened page numbers, keeping the other lists. */
    override fun applyRefreshToc() {
        // Runs in a coroutine, so the TOC that gets re-paged is whatever the cache holds when it
        // runs. A `ShowLists` snapshot applied just before it may not have fresh page numbers yet.
        scope.launch { mutableData.update { it.copy(tocItems = withFreshPageNumbers(it.tocItems)) } }
    }

    /**
     * Book order of the notes' start pointers. The sort is stable, so notes at the same position
     * keep their incoming order.
     */
    private fun sortByPosition(notes: List<ReaderSelectionNote>) =
        notes.sortedWith { first, second -> BookPosition(first.startPointer).greater(BookPosition(second.startPointer)) }

    /** Re-pairs each TOC row with the page number its chapter starts on. */
    private fun withFreshPageNumbers(items: List<ReaderTocItem>) =
        items.map { it.copy(pageNumber = bridge.getNearestPageNum(it.pointer)) }

    /** Edits are forwarded to the engine. */
    override fun removeBookmark(note: ReaderSelectionNote) = bridge.removeBookmark(note)
    /**
     * Unlike color changes, removals do not touch the cache or a revision counter. The lists
     * update only through later events.
     */
    override fun removeQuote(note: ReaderSelectionNote) = bridge.removeQuote(note)

    /** Changes a quote's highlight color and bumps the quotes revision. */
    override fun changeQuoteColor(color: SelectionMenuChangeColorView.SelectionColor, note: ReaderSelectionNote) {
        bridge.changeQuoteColor(color, note)
        // The counter is bumped after the bridge call returns. Observers rely on the value
        // changing, not on its size. For example, two color changes move it from 0 to 2.
        mutableQuotesRevision.update { it + 1 }
    }

    /** Asks the engine to sync the lists. */
    override fun requestSync() { bridge.requestListsSync() }

    /**
     * Returns whatever the bridge returns for a null pointer.
     */
    override fun nearestText(pointer: String?) = bridge.getNearestText(pointer)

    /**
     * This page number is read directly from the engine and can differ from the cached TOC numbers
     * until the TOC is refreshed.
     */
    override fun nearestPageNum(pointer: String?) = bridge.getNearestPageNum(pointer)

    /**
     * This text comes straight from the bridge and does not use the sorted cache.
     */
    override fun exportQuotesText() = bridge.exportQuotesText()

    /**
     * The file name is taken directly from the bridge.
     */
    override fun exportQuotesFileName() = bridge.exportQuotesFileName()

    /** Position-sorted snapshot of the quote notes. */
    override fun quotesSnapshot(): List<ReaderSelectionNote> = sortByPosition(bridge.quotesSnapshot)
}
