/*
 * Loads one book's chapter list into UI state and keeps it current while the screen lives. The
 * init block starts a chapter load and three collectors: download-state events replace one chapter
 * item in the loaded list, player chapter changes set an index for the list to scroll to, and
 * chapter-metadata events start a full reload. Each load cancels the previous chapter collection
 * under a lock, so only the newest collection writes the list. Clicks choose by chapter state
 * between removing, cancelling or starting a download, or start playback. Collectors that edit the
 * list skip their events until the state is LoadedDataState.
 */
package ru.calvovel.android.chapterlist.ui.chapter

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.artfiles.syncer.ArtFilesSyncStrategy
import ru.calvovel.android.artfiles.syncer.AudioArtFilesSyncer
import ru.calvovel.android.chapterlist.domain.models.Chapter
import ru.calvovel.android.chapterlist.domain.models.ChapterList
import ru.calvovel.android.chapterlist.domain.models.ChapterState
import ru.calvovel.android.chapterlist.domain.usecase.GetChapterListUseCase
import ru.calvovel.android.chapterlist.interaction.dependency.ChapterListDependencyProvider
import ru.calvovel.android.chapterlist.ui.chapter.items.ChapterAdapterItem
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.player.shared.domain.usecase.PlayChapterUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnChapterChangeInPlayerUseCase
import ru.calvovel.android.playerx.downloader.domain.models.ChapterDownloadState
import ru.calvovel.android.playerx.downloader.domain.models.OtherBookEvent
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadStateRepository
import ru.calvovel.android.playerx.downloader.domain.scenario.DownloadChapterScenario
import ru.calvovel.android.playerx.downloader.domain.usecase.CancelChapterDownloadUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.RemoveDownloadUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.SubscribeChapterDownloadedStateUseCase

/**
 * bookId filters every incoming flow, so download, metadata and player events for other books
 * never reach this state.
 */
class ChaptersFragmentViewModel(
    internal val bookId: Long,
    private val audioArtFilesSyncer: AudioArtFilesSyncer,
    private val getChapterListUseCase: GetChapterListUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    subscribeChapterDownloadedStateUseCase: SubscribeChapterDownloadedStateUseCase,
    private val cancelChapterDownloadUseCase: CancelChapterDownloadUseCase,
    internal val removeDownloadUseCase: RemoveDownloadUseCase,
    private val downloadChapter: DownloadChapterScenario,
    internal val subscribeOnChapterChangeInPlayerUseCase: SubscribeOnChapterChangeInPlayerUseCase,
    private val chapterListDependencyProvider: ChapterListDependencyProvider,
    internal val playChapterUseCase: PlayChapterUseCase,
    internal val appNavigator: AppNavigator,
    internal val appAnalytics: AppAnalytics,
    downloadStateRepository: AudioDownloadStateRepository,
) : BaseViewModel<ChaptersUIState>() {
    /**
     * Stays null until the chapter-list use case first emits; until then the NotDownloaded branch
     * of onActionClick does nothing.
     */
    internal var book: DetailedBookDomain? = null

    /**
     * Holds the job of the chapter-list collection now running; it is swapped and the old one
     * cancelled only inside synchronized(this) in loadChapters.
     */
    private var chaptersJob: Job? = null

    /**
     * Only events for this book are kept; ChapterStateMapCollector maps each one with
     * toChapterState() into ChapterStateData and skips chapter ids that are not numbers.
     */
    internal val downloadStateData = ChaptersFragmentViewModelSpecialInlinedMapNotNullClosure(
        subscribeChapterDownloadedStateUseCase()
            .filter { it.bookId == bookId }
    )
    /**
     * Null events and other OtherBookEvent types are dropped, and only metadata for this book
     * passes; each item reaches subscribeOnTitleRetrieve, which reloads the chapters.
     */
    internal val chapterMetadataRetrieved =
        downloadStateRepository.otherBookEvents
            .filterNotNull()
            .filterIsInstance<OtherBookEvent.ChapterMetadataRetrieved>()
            .filter { it.chapterMetadata.bookId == bookId }
    /**
     * -1 means no chapter to scroll to yet; later values are chapter indexes. Because this is a
     * StateFlow, setting the same index twice in a row emits only once.
     */
    internal val _scrollToPlayingChapterState = MutableStateFlow(-1)
    val scrollToPlayingChapter: Flow<Int> = _scrollToPlayingChapterState

    /**
     * loadChapters runs before the collectors start, but download events that arrive while the
     * state is still LoadingState are skipped and not replayed.
     */
    init {
        loadChapters()
        launch(coroutineDispatcherProvider.io()) {
            subscribeOnChangeState()
        }
        launch(coroutineDispatcherProvider.ui()) {
            subscribeOnNewPlayingChapter()
        }
        launch(coroutineDispatcherProvider.io()) {
            subscribeOnTitleRetrieve()
        }
    }

    fun loadChapters() {
        launch(coroutineDispatcherProvider.io()) {
            // The art file sync runs in its own coroutine outside chaptersJob, so a later reload
            // does not cancel a sync already running.
            audioArtFilesSyncer.sync(bookId, ArtFilesSyncStrategy.AUTO)
        }
        // The new job is a child of the viewModelScope job, so clearing the view model also
        // cancels the chapter collection.
        val job = Job(viewModelScope.coroutineContext[Job])
        synchronized(this) {
            chaptersJob?.cancel()
            chaptersJob = job
        }
        launch(coroutineDispatcherProvider.io()) {
            // withContext(job) makes the collection a child of job, so cancelling chaptersJob on
            // the next loadChapters call stops this collect.
            withContext(job) { loadChaptersInternal() }
        }
    }

    private suspend fun loadChaptersInternal() {
        // This collect runs until its job is cancelled; every emission rebuilds the whole list,
        // which replaces any item states patched in by subscribeOnChangeState.
        getChapterListUseCase(bookId).collect { chapterList ->
            book = chapterList.book
            setState(ChaptersUIState.LoadedDataState(toUiModel(chapterList)))
        }
    }

    internal fun toUiModel(chapterList: ChapterList): UiChapterData {
        // Items keep the use case's order, one adapter item per chapter.
        val items = chapterList.list.map { ChapterAdapterItem(it) }
        val infoAboutDraft = chapterListDependencyProvider.getInfoAboutDraft(chapterList.book)
        return UiChapterData(chapterList.book, items, infoAboutDraft)
    }

    internal suspend fun updateChapterListInState(
        state: ChaptersUIState.LoadedDataState,
        chapters: List<ChapterAdapterItem>,
    ) {
        // Only the list is replaced; book and draft info come from the state passed in, not from a
        // fresh read.
        setState(state.copy(data = state.data.copy(list = chapters)))
    }

    /**
     * Removal and cancellation take chapter.id, while starting a download takes chapter.chapterId
     * together with the index and title.
     */
    fun onActionClick(chapter: Chapter) {
        when(chapter.state) {
            is ChapterState.Downloaded -> {
                viewModelScope.launch {
                    removeDownloadUseCase(longArrayOf(chapter.id))
                }
            }
            is ChapterState.Downloading -> {
                viewModelScope.launch {
                    cancelChapterDownloadUseCase(*longArrayOf(chapter.id))
                }
            }
            is ChapterState.NotDownloaded -> {
                launch(coroutineDispatcherProvider.io()) {
                    book?.let {
                        downloadChapter(
                            it,
                            chapter.chapterId,
                            chapter.index,
                            chapter.title,
                            SourceInternal.Player,
                        )
                    }
                }
            }
        }
    }

    fun onChapterClick(chapter: Chapter) {
        // The build's click body (ChaptersFragmentViewModelOnChapterClickClosure): play unless the
        // chapter is already playing, open the player, log the change.
        launch(coroutineDispatcherProvider.ui(), block = ChaptersFragmentViewModelOnChapterClickClosure(chapter, this))
    }

    /**
     * Uses the book passed by the caller, not the book field, and forwards only its type, first
     * sale and draft update frequency to the dialog.
     */
    fun onDraftClick(book: DetailedBookDomain) {
        chapterListDependencyProvider.showDraftDialog(
            book.bookType,
            book.firstTimeSale,
            book.draftExpUpdateFreq,
        )
    }

    /**
     * Stays the state until the first chapter list arrives in loadChaptersInternal.
     */
    override fun createInitialState(): ChaptersUIState = ChaptersUIState.LoadingState

    private suspend fun subscribeOnChangeState() {
        // Events with chapterId -1 are dropped here before any item is looked up.
        downloadStateData
            .filter { it.chapterId != -1L }
            .collect { downloading ->
                val state = (currentStateValue as? ChaptersUIState.LoadedDataState) ?: return@collect
                // Example: list [id 5, id 7] and an event for 7 with Downloading; the item at
                // position 1 becomes a copy with state Downloading, and the item at position 0 is
                // unchanged. An id not in the list leaves the state untouched.
                val oldItem = state.data.list.firstOrNull { it.chapter.id == downloading.chapterId }
                oldItem?.let {
                    val chapters = state.data.list.toMutableList()
                    val newItem = ChapterAdapterItem(oldItem.chapter.copy(state = downloading.chapterState))
                    chapters[chapters.indexOf(oldItem)] = newItem
                    updateChapterListInState(state, chapters)
                }
            }
    }

    private suspend fun subscribeOnNewPlayingChapter() = subscribeOnChapterChangeInPlayerUseCase(bookId)
        .collect { prevPlayingChapter ->
            // The build's playing mark (SubscribeOnNewPlayingChapter -> PlayingChapterCollector):
            // only the chapter at the emitted index is marked as playing.
            PlayingChapterCollector(this).emit(prevPlayingChapter)
            val state = (currentStateValue as? ChaptersUIState.LoadedDataState) ?: return@collect
            val params = prevPlayingChapter
            // Changes in other books are ignored (the position carries no sample flag any more), so
            // the list only scrolls for playback of this book.
            if (params.bookId != bookId) { return@collect }
            // The match uses chapter.chapterId, not chapter.id as in subscribeOnChangeState; a
            // chapter not in the list leaves the scroll target unchanged.
            val playingChapter = state.data.list.firstOrNull { it.chapter.chapterId == params.chapterId }
            if (playingChapter == null) {
                return@collect
            }

            // The scroll target is the chapter's own index field, not its position in the list;
            // for example, a matched chapter with index 3 sets the value to 3.
            _scrollToPlayingChapterState.value = playingChapter.chapter.index
        }

    private suspend fun subscribeOnTitleRetrieve() {
        // Each metadata event starts a full reload: a new art file sync plus a fresh collection of
        // the chapter list. The earlier collection is cancelled first.
        chapterMetadataRetrieved.collect {
            loadChapters()
        }
    }

}
