/*
 * Drives the webtoon reader screen. It forwards reader messages to a state handler taken from the
 * webtoon DI scope, and turns that handler's state flow into UI state and one-off UI actions. On
 * creation it looks up a local auto-bookmark and starts the reader at that page, then watches for
 * terminal and upsell states. Page-visibility callbacks fill a set of read pages and a map of
 * scrolled pages, which sendReadReportAndSyncAutoBookmark turns into messages and then clears. The
 * current chapter lives in SavedStateHandle, falling back to the id the reader was opened with.
 */
package ru.calvovel.android.webtoon.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.calvovel.android.bookmark.domain.webtoon.usecase.RequestLocalWebtoonAutoBookmarkUseCase
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.performance.domain.models.ReadersPerformanceTracingKeys
import ru.calvovel.android.performance.interaction.tracker.ReadersLoadPerformanceTrack
import ru.calvovel.android.shared.selvenix.domain.SelveNixTimer
import ru.calvovel.android.webtoon.analytics.WebtoonAnalytics
import ru.calvovel.android.webtoon.core.WebtoonMsg
import ru.calvovel.android.webtoon.core.WebtoonState
import ru.calvovel.android.webtoon.core.WebtoonStateHandler
import ru.calvovel.android.webtoon.di.WebtoonScopeHolder
import ru.calvovel.android.webtoon.presentation.ui.model.WebtoonItem

class WebtoonViewModel(
    internal val webtoonId: Long,
    private val initialChapterId: Long,
    private val savedStateHandle: SavedStateHandle,
    private val currentTimeProvider: CurrentTimeProvider,
    @JvmField internal val webtoonAnalytics: WebtoonAnalytics,
    internal val snackbarDependencyProvider: SnackbarDependencyProvider,
    private val webtoonScopeHolder: WebtoonScopeHolder,
    internal val preferences: LTPreferences,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val requestLocalWebtoonAutoBookmarkUseCase: RequestLocalWebtoonAutoBookmarkUseCase,
    private val selveNixTimer: SelveNixTimer,
    private val readersLoadPerformanceTrack: ReadersLoadPerformanceTrack,
) : ViewModel() {

    /**
     * Resolved once at construction from the scope that onCleared later closes.
     */
    private val stateHandler: WebtoonStateHandler = webtoonScopeHolder.scope.get<WebtoonStateHandler>()
    /**
     * Time of the previous increaseAccumulatedPages call; 0 means there was no call yet, so the
     * first call only records the time.
     */
    private var lastPageTime: Long = 0

    /**
     * Page numbers counted as read; the set ignores repeats, so its size counts distinct pages.
     */
    private val accumulatedPages = sortedSetOf<Int>()
    /**
     * Time of the last message that sendMsgDebounced actually sent.
     */
    private var lastDebouncedSendTime: Long = 0
    /**
     * Maps each page number to the time it was last scrolled past; a repeat overwrites the time.
     */
    private val scrollTimes = mutableMapOf<Int, Long>()

    /**
     * Prefers the id that recreateReaderWithNewChapter stored under CHAPTER_ID, so a chapter
     * switch survives saved-state restoration.
     */
    internal fun currentChapterId(): Long {
        return savedStateHandle[CHAPTER_ID] ?: initialChapterId
    }

    /**
     * Has no replay or buffer, so emit suspends until the current collectors take the action, and
     * an action emitted while nobody collects is lost.
     */
    internal val mutableUiActionFlow = MutableSharedFlow<UiAction>()
    private val uiActionFlow: SharedFlow<UiAction> = mutableUiActionFlow.asSharedFlow()
    val uiAction: Flow<UiAction> get() = uiActionFlow

    /**
     * Terminal states are dropped here and surface as CloseReader instead; the map runs for each
     * collector and each emission.
     */
    private val uiStateFlow = stateHandler.stateFlow
        .filterIsInstance<WebtoonState.Progress>()
        .map {
            mapToUiState(it)
        }

    val uiState: Flow<UiState> get() = uiStateFlow

    init {
        readersLoadPerformanceTrack.stopScreenLoadTrack(ReadersPerformanceTracingKeys.END_PREPARATION_BOOK)
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            val bookmark = requestLocalWebtoonAutoBookmarkUseCase.invoke(currentChapterId())
            // Falls back to page 0 when the chapter has no auto-bookmark.
            val goToPage = bookmark?.pageNumber ?: 0
            sendMsg(WebtoonMsg.StartWebtoonReader(webtoonId, currentChapterId(), goToPage))
        }
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            stateHandler.stateFlow.filterIsInstance<WebtoonState.Terminal>().collect {
                mutableUiActionFlow.emit(UiAction.CloseReader)
            }
        }
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // distinctUntilChanged runs before filterNotNull, so a next-chapter id is shown once
            // while it stays set, but again if it goes to null and returns; each showing also
            // sends UpsaleOpened.
            stateHandler.stateFlow
                .filterIsInstance<WebtoonState.Progress.Content>()
                .map { it.upsaleNextChapterId }
                .distinctUntilChanged()
                .filterNotNull()
                .collect { nextChapterId ->
                    mutableUiActionFlow.emit(
                        UiAction.ShowUpsell(
                            parentWebtoonId = webtoonId,
                            upsellNextChapterId = nextChapterId,
                            currentChapterId = currentChapterId(),
                        )
                    )
                    sendMsg(WebtoonMsg.UpsaleOpened(nextChapterId))
                }
        }
    }

    /**
     * Content yields a full UiState with isLoading false and the alert flag set whenever a
     * bookmark exists, while Loading yields the defaults with isLoading true. The load traces are
     * stopped on every Content state, not only the first.
     */
    internal fun mapToUiState(state: WebtoonState.Progress): UiState {
        return when (state) {
            is WebtoonState.Progress.Content -> {
                readersLoadPerformanceTrack.stopScreenLoadTrack(
                    ReadersPerformanceTracingKeys.WEBTOON_READER_SCREEN_LOAD
                )
                readersLoadPerformanceTrack.stopScreenLoadTrack(
                    ReadersPerformanceTracingKeys.WEBTOON_READER_SCREEN_LOAD_FROM_SPLASH
                )
                UiState(
                    webtoonItems = state.webtoonItems,
                    chapterId = state.chapterId,
                    webtoonId = state.webtoonId,
                    chapterTitle = state.chapterTitle,
                    pageToJump = when (val jump = state.pageToJump) {
                        is WebtoonState.Progress.Content.PageToJump.NeedJump -> UiState.PageToJump.NeedJump(
                            page = jump.page
                        )

                        is WebtoonState.Progress.Content.PageToJump.None -> UiState.PageToJump.None
                    },
                    showAlertDialog = state.bookmark != null,
                    deviceName = state.bookmark?.deviceName,
                    isLoading = false,
                    totalPages = state.totalPages,
                )
            }

            WebtoonState.Progress.Loading -> {
                UiState(
                    isLoading = true,
                )
            }
        }
    }

    /**
     * The gap since the previous call decides where this page goes. With the previous call at
     * 10000, a call at 14500 gives a gap of 4500, so the page counts as read; a call at 11200
     * gives 1200, so the page goes to scrollTimes with time 11200. Once more than 10 distinct
     * pages are read, that is on the 11th, everything is flushed.
     */
    fun increaseAccumulatedPages(lastVisiblePageNum: Int) {
        val currentTime = currentTimeProvider.currentTime

        // Pages shown for more than 3 seconds count as read, faster ones as scrolled past
        if (lastPageTime > 0) {
            val timeDiff = currentTime - lastPageTime
            if (timeDiff > 3000) {
                accumulatedPages.add(lastVisiblePageNum)
            } else {
                this@WebtoonViewModel.scrollTimes[lastVisiblePageNum] = currentTime
            }
        }

        lastPageTime = currentTime

        if (accumulatedPages.size > 10) {
            sendReadReportAndSyncAutoBookmark()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Closing the scope releases the state handler resolved from it.
        webtoonScopeHolder.closeScope()
    }

    fun onPageToJumpCalled() {
        sendMsg(WebtoonMsg.ClearPageToJump)
    }

    /**
     * Reports are flushed and the timer stopped before CHAPTER_ID changes, so both belong to the
     * old chapter. The id passed to stopCountSelveNix still equals the current one here, so that
     * call takes the plain stop branch.
     */
    fun recreateReaderWithNewChapter(chapterId: Long) {
        sendReadReportAndSyncAutoBookmark()
        stopCountSelveNix(currentChapterId())
        savedStateHandle[CHAPTER_ID] = chapterId
        sendMsg(WebtoonMsg.RecreateReaderWithNewChapter(chapterId, webtoonId))
    }

    /**
     * Each message is handled in its own coroutine on the io dispatcher, so this returns before
     * handling finishes.
     */
    fun sendMsg(msg: WebtoonMsg) {
        viewModelScope.launch(coroutineDispatcherProvider.io()) { stateHandler.handle(msg) }
    }

    /**
     * Drops calls rather than delaying them: with the last send at 5000, a call at 6500 is
     * discarded and one at 7100 goes out. Dropped calls don't move the window.
     */
    fun sendMsgDebounced(msg: WebtoonMsg) {
        val currentTime = currentTimeProvider.currentTime
        if (currentTime - lastDebouncedSendTime > 2000) {
            sendMsg(msg)
            lastDebouncedSendTime = currentTime
        }
    }

    /**
     * maxPageIndex is the highest page number plus 1, so read pages {2, 5, 9} send a count of 3
     * and a max of 10. The scroll report uses the latest scroll time as readAt. The bookmark sync
     * goes out only if either report did, and both collections are cleared afterwards even when
     * they are empty.
     */
    fun sendReadReportAndSyncAutoBookmark() {
        if (accumulatedPages.isNotEmpty()) {
            sendMsg(
                WebtoonMsg.SendReadReport(
                    quantityCount = accumulatedPages.size,
                    chapterId = currentChapterId(),
                    maxPageIndex = accumulatedPages.max() + 1,
                ),
            )
        }

        if (scrollTimes.isNotEmpty()) {
            sendMsg(
                WebtoonMsg.SendScrollReport(
                    scrollCount = scrollTimes.size,
                    chapterId = currentChapterId(),
                    maxPageIndex = scrollTimes.keys.maxOrNull()?.let { it + 1 } ?: 0,
                    readAt = scrollTimes.values.maxOrNull() ?: currentTimeProvider.currentTime
                )
            )
        }

        if (accumulatedPages.isNotEmpty() || scrollTimes.isNotEmpty()) {
            sendMsg(
                WebtoonMsg.SyncAutoBookmark(
                    chapterId = currentChapterId(),
                )
            )
        }
        accumulatedPages.clear()
        scrollTimes.clear()
    }

    /**
     * Binds the timer's stop callback to the chapter that is current at start time, then starts
     * the timer.
     */
    fun startCountSelveNix() {
        val chapterId = currentChapterId()
        selveNixTimer.init(
            scope = viewModelScope,
            onStop = WebtoonChapterTimeReporter(
                this,
                chapterId
            )
        )
        selveNixTimer.start()
    }

    /**
     * When given a different previous chapter, the timer is stopped and set up again for the
     * current chapter but not started; otherwise it is only stopped.
     */
    fun stopCountSelveNix(previousChapterId: Long? = null) {
        if (previousChapterId != null && previousChapterId != currentChapterId()) {
            selveNixTimer.stop()
            selveNixTimer.init(
                scope = viewModelScope,
                onStop = WebtoonChapterTimeReporter(
                    this,
                    currentChapterId()
                )
            )
        } else {
            selveNixTimer.stop()
        }
    }

    sealed class UiAction {
        data class ShowUpsell(
            val parentWebtoonId: Long,
            val upsellNextChapterId: Long,
            val currentChapterId: Long,
        ) : UiAction()

        data object CloseReader : UiAction()
    }

    /**
     * The defaults are exactly what the Loading state produces: ids of -1, no items and an empty
     * title.
     */
    data class UiState(
        val webtoonItems: List<WebtoonItem> = emptyList(),
        val chapterId: Long = -1,
        val webtoonId: Long = -1,
        val chapterTitle: String = "",
        val pageToJump: PageToJump = PageToJump.None,
        val showAlertDialog: Boolean = false,
        val deviceName: String? = "",
        val isLoading: Boolean = true,
        val totalPages: Int = 0,
    ) {
        sealed interface PageToJump {
            data object None : PageToJump
            data class NeedJump(val page: Int) : PageToJump
        }
    }

    companion object {
        const val WEBTOON_ID = "webtoon_id"
        /**
         * Saved-state key read by currentChapterId and written when the chapter is switched.
         */
        const val CHAPTER_ID = "chapter_id"
    }
}
