/*
 * Backs a book's chapter list tab by holding a ChaptersUiState flow for the chapter rows and the
 * draft info block, plus a separate flow mapping chapter ids to download progress. At construction
 * it launches six coroutines on viewModelScope, each running a closure class that is given this
 * view model. Five run on the IO dispatcher and one on the UI dispatcher. Chapter state events go
 * through updateChapterListInStateIfNeed, which swaps a row's DownloadState, and
 * updateDownloadState, which keeps progress only for chapters still downloading. User actions log
 * an analytics event when the cached book is known, then launch the matching use case or scenario.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.artfiles.syncer.AudioArtFilesSyncer
import ru.calvovel.android.chapterlist.analytics.BookmarksAndChaptersAnalytics
import ru.calvovel.android.chapterlist.domain.models.ChapterAvailability
import ru.calvovel.android.chapterlist.domain.models.ChapterState
import ru.calvovel.android.chapterlist.domain.usecase.GetChapterListUseCase
import ru.calvovel.android.chapterlist.interaction.dependency.ChapterListDependencyProvider
import ru.calvovel.android.chapterlist.ui.chapter.ChapterStateData
import ru.calvovel.android.chapterlist.ui.compose.chapter.model.DraftChapterData
import ru.calvovel.android.commons.extensions.formatAsDate
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.getArtTypeWithPdf
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.utils.extensions.replaceIndexed
import ru.calvovel.android.design.compose.components.DownloadState
import ru.calvovel.android.downloader.book.domain.CancelDownloadUseCase
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.player.shared.domain.usecase.PlayChapterUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnChapterChangeInPlayerUseCase
import ru.calvovel.android.playerx.downloader.domain.models.OtherBookEvent
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadStateRepository
import ru.calvovel.android.playerx.downloader.domain.scenario.DownloadAudioBookByIdScenario
import ru.calvovel.android.playerx.downloader.domain.scenario.DownloadChapterScenario
import ru.calvovel.android.playerx.downloader.domain.usecase.CancelChapterDownloadUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.RemoveDownloadUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.ResumeAllDownloadsUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.SubscribeChapterDownloadedStateUseCase
import ru.calvovel.android.strings.R

/**
 * Most dependencies are kept as public vals; the downloaded-state use case, the download state
 * repository and the draft rebranding check are plain parameters, used only while the properties
 * below are initialised.
 */
class ChaptersTabViewModel(
    val bookId: Long,
    val audioArtFilesSyncer: AudioArtFilesSyncer,
    val getChapterListUseCase: GetChapterListUseCase,
    val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    val cancelChapterDownloadUseCase: CancelChapterDownloadUseCase,
    val removeDownloadUseCase: RemoveDownloadUseCase,
    val downloadChapter: DownloadChapterScenario,
    val subscribeOnChapterChangeInPlayerUseCase: SubscribeOnChapterChangeInPlayerUseCase,
    val chapterListDependencyProvider: ChapterListDependencyProvider,
    val playChapterUseCase: PlayChapterUseCase,
    val appAnalytic: AppAnalytics,
    val downloadAudioBookByIdScenario: DownloadAudioBookByIdScenario,
    val cancelDownloadBookUseCase: CancelDownloadUseCase,
    val bookmarksAndChaptersAnalytics: BookmarksAndChaptersAnalytics,
    subscribeChapterDownloadedStateUseCase: SubscribeChapterDownloadedStateUseCase,
    downloadStateRepository: AudioDownloadStateRepository,
    val resumeAllDownloadsUseCase: ResumeAllDownloadsUseCase,
    isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase
) : ViewModel() {
    /**
     * The rebranding check runs once here, so the chosen "more about" string resource stays fixed
     * for the life of this view model.
     */
    internal val mutableUiState = MutableStateFlow(
        ChaptersUiState(
            moreAboutDraftRes = if (isDraftRebrandingEnabledUseCase())
                R.string.ongoing_book_more_about_ongoing
            else
                R.string.draft_bookcard_more_about_draft
        )
    )
    /**
     * Read-only view for the UI; writes go through mutableUiState, which is internal so other code
     * in the module can update it.
     */
    val uiState: Flow<ChaptersUiState> = mutableUiState.asStateFlow()

    /**
     * A persistent map lets each update build a new map from the old one, so collectors of the
     * state flow always see a fresh value.
     */
    internal val mutableDownloadProgress = MutableStateFlow<PersistentMap<Long, Float>>(persistentMapOf())
    val chaptersDownloadState: StateFlow<ImmutableMap<Long, Float>> = mutableDownloadProgress.asStateFlow()

    /**
     * Wraps the chapter downloaded-state stream in a filter step and then a mapNotNull step, both
     * bound to this view model, so only the events those closures keep and map reach collectors.
     */
    internal val downloadStateData: Flow<ChapterStateData> =
        ChaptersTabViewModelSpecialInlinedMapNotNullClosure(
            ChaptersTabViewModelSpecialInlinedFilterClosure(subscribeChapterDownloadedStateUseCase(), this),
            this
        )

    /**
     * Keeps only non-null ChapterMetadataRetrieved events from the repository's other-book events,
     * then passes them through a further filter bound to this view model.
     */
    internal val chapterMetadataRetrieved: Flow<OtherBookEvent.ChapterMetadataRetrieved> =
        ChaptersTabViewModelSpecialInlinedFilterClosure2(
            downloadStateRepository.otherBookEvents.filterNotNull()
                .filterIsInstance(OtherBookEvent.ChapterMetadataRetrieved::class),
            this
        )

    /**
     * Stays null until assigned; while it is null, the draft info, analytics events and the draft
     * dialog are all skipped.
     */
    internal var book: DetailedBookDomain? = null

    init {
        // All six jobs are cancelled with viewModelScope; they start in this order but may run
        // concurrently, so none can rely on another having finished first.
        viewModelScope.launch(coroutineDispatcherProvider.io(), block = ChaptersTabViewModelLoadChaptersClosure(this))
        viewModelScope.launch(coroutineDispatcherProvider.io(), block = ChaptersTabViewModelLoadChaptersClosure2(this))
        viewModelScope.launch(coroutineDispatcherProvider.io(), block = ChaptersTabViewModelLoadChaptersClosure3(this))
        viewModelScope.launch(coroutineDispatcherProvider.io(), block = ChaptersTabViewModelSubscribeOnChangeStateClosure(this))
        // The only job started on the UI dispatcher.
        viewModelScope.launch(coroutineDispatcherProvider.ui(), block = ChaptersTabViewModelSubscribeOnNewPlayingChapterClosure(this))
        viewModelScope.launch(coroutineDispatcherProvider.io(), block = ChaptersTabViewModelSubscribeOnTitleRetrieveClosure(this))
    }

    /**
     * Returns -1 when no chapter in the current list has that id.
     */
    internal fun getIndexByChapterId(chapterId: Long): Int =
        mutableUiState.value.chapterList.indexOfFirst { it.id == chapterId }

    /**
     * Chapter updates are treated as valid only once loading has finished.
     */
    internal fun isValidUiStateToUpdateChapters(): Boolean = !mutableUiState.value.isLoading

    internal suspend fun loadChaptersInternal() {
        // Suspends for as long as the chapter list flow keeps emitting, handing each emission to a
        // ChapterListCollector bound to this view model.
        getChapterListUseCase(bookId).collect(ChapterListCollector(this))
    }

    // Fills the draft info block from the book's text size and draft progress
    internal fun loadInfoForDraft() {
        // A local copy lets the null and isDraft checks smart-cast, and a later reassignment of
        // the field cannot change the book partway through.
        val book = book
        if (book != null && book.isDraft) {
            // Progress of any other type leaves the draft block untouched.
            val draftProgress = book.progress as? Progress.DraftProgress
            if (draftProgress != null) {
                // textSize / 3600 gives whole hours, e.g. 7384 / 3600 = 2; the minutes value is
                // textSize % 3600 / 60, the minutes past the hour, e.g. 7384 % 3600 / 60 = 3.
                val (hours, minutes) = book.textSize / TimeUnit.HOURS.toSeconds(1) to
                    book.textSize % TimeUnit.HOURS.toSeconds(1) / TimeUnit.MINUTES.toSeconds(1)
                // Expected hours and minutes are computed only when expectedPagesOrSeconds is
                // non-zero; otherwise both stay null, while the split itself is taken from the
                // draft progress's expectedChars with the same /3600 and %3600 / 60 arithmetic.
                val (expectedHours, expectedMinutes) = if (book.expectedPagesOrSeconds != 0) {
                    draftProgress.expectedChars / TimeUnit.HOURS.toSeconds(1) to
                        draftProgress.expectedChars % TimeUnit.HOURS.toSeconds(1) / TimeUnit.MINUTES.toSeconds(1)
                } else {
                    null to null
                }
                // Only draftChapterData is replaced; a missing update frequency becomes 0, and
                // both dates are formatted with the dd MMMM yyyy pattern, the added date also
                // being given yyyy-MM-dd.
                mutableUiState.update { state ->
                    state.copy(
                        draftChapterData = DraftChapterData(
                            hours,
                            minutes,
                            expectedHours,
                            expectedMinutes,
                            book.draftExpUpdateFreq ?: 0,
                            book.firstTimeSale.formatAsDate("dd MMMM yyyy"),
                            book.addedString.formatAsDate("dd MMMM yyyy", "yyyy-MM-dd")
                        )
                    )
                }
            }
        }
    }

    /**
     * Replaces the whole list; toImmutableList gives the state its own snapshot, separate from the
     * caller's list.
     */
    internal fun updateChapterListInState(chapters: List<ChapterUiModel>) {
        mutableUiState.update { it.copy(chapterList = chapters.toImmutableList()) }
    }

    internal fun updateChapterListInStateIfNeed(data: ChapterStateData) {
        // Converts the domain chapter state to the UI DownloadState, carrying the progress value
        // across for downloads in flight.
        val state = when (val chapterState = data.chapterState) {
            ChapterState.Downloaded -> DownloadState.Downloaded
            is ChapterState.Downloading -> DownloadState.Downloading(chapterState.progress)
            ChapterState.NotDownloaded -> DownloadState.NotDownloaded
        }
        val chapterList = mutableUiState.value.chapterList
        // An unknown chapter id gives -1, which takeIf turns into null, so events for chapters not
        // in the list are ignored.
        val index = chapterList.indexOfFirst { it.id == data.chapterId }.takeIf { it >= 0 }
        if (index != null) {
            val chapter = chapterList[index]
            // Skips the update when the state is unchanged, so repeated identical events do not
            // emit a new list.
            if (chapter.state != state) {
                val updatedList = chapterList.replaceIndexed(index, chapter.copy(state = state))
                mutableUiState.update { it.copy(chapterList = updatedList.toImmutableList()) }
            }
        }
    }

    internal fun updateDownloadState(data: ChapterStateData) {
        // A downloading chapter's progress is inserted or overwritten, e.g. 0.4 then 0.7 for id 12
        // leaves {12=0.7}; any other state removes the entry, so the map holds only downloads in
        // flight.
        mutableDownloadProgress.update { map ->
            val chapterState = data.chapterState
            if (chapterState is ChapterState.Downloading) {
                map.put(data.chapterId, chapterState.progress)
            } else {
                map.remove(data.chapterId)
            }
        }
    }

    fun onActionClick(chapter: ChapterUiModel) {
        // Unavailable chapters get neither an analytics event nor an action.
        if (chapter.availability is ChapterAvailability.Available) {
            // The analytics event name follows the current row state, matching the action taken
            // below.
            val action = when (chapter.state) {
                DownloadState.NotDownloaded -> "player_contents_click_download"
                is DownloadState.Downloading -> "player_contents_click_download_cancel"
                DownloadState.Downloaded -> "player_contents_click_delete_chapter"
            }
            trackEvent(action)
            // Downloaded removes the chapter, Downloading cancels it and NotDownloaded starts a
            // download; only the download is sent to the IO dispatcher, while the other two run on
            // the scope's own dispatcher.
            when (chapter.state) {
                DownloadState.Downloaded -> viewModelScope.launch(block = ChaptersTabViewModelRemoveClosure(this, chapter))
                is DownloadState.Downloading -> viewModelScope.launch(block = ChaptersTabViewModelCancelDownloadClosure(this, chapter))
                DownloadState.NotDownloaded -> viewModelScope.launch(
                    coroutineDispatcherProvider.io(),
                    block = ChaptersTabViewModelDownloadClosure(this, chapter)
                )
            }
        }
    }

    internal fun trackEvent(action: String) {
        // Silently skipped while book is null; the last argument is always passed as null here.
        book?.let {
            bookmarksAndChaptersAnalytics.trackBookmarksAndChaptersEvent(
                action,
                it.hubId,
                it.getArtTypeWithPdf().nameParam,
                null
            )
        }
    }

    fun onCancelDownloadWholeBookClicked() {
        // The cancel is launched whether or not the event could be logged, with true as its second
        // argument.
        trackEvent("player_contents_click_download_all_cancel")
        viewModelScope.launch(coroutineDispatcherProvider.ui()) {
            cancelDownloadBookUseCase(bookId, true)
        }
    }

    fun onChapterClick(chapter: ChapterUiModel, closeChaptersScreen: () -> Unit) {
        if (chapter.availability is ChapterAvailability.Available) {
            // The closure receives the callback that closes the chapters screen, so it can close
            // the screen once playback is handled.
            viewModelScope.launch(
                coroutineDispatcherProvider.ui(),
                block = ChaptersTabViewModelOnChapterClickClosure(chapter, this, closeChaptersScreen)
            )
        }
    }

    fun onDownloadWholeBookClicked() {
        trackEvent("player_contents_click_download_all")
        // Starts the whole-book download on the IO dispatcher, tagged with the player as its
        // source.
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            downloadAudioBookByIdScenario(bookId, SourceInternal.Player)
        }
    }

    fun onDraftClick() {
        // No dialog is shown while book is null; the dialog takes the book type, first sale date
        // and update frequency as they stand.
        book?.apply {
            chapterListDependencyProvider.showDraftDialog(
                bookType = bookType,
                firstDateSale = firstTimeSale,
                draftExpUpdateFreq = draftExpUpdateFreq
            )
        }
    }
}
