/*
 * Keeps the reader's book position and bookmarks in step with the server. onCreate stores the book
 * and collects pointer updates, passing each one with a pointer to updateBookPosition, which
 * launches the sync work on the IO dispatcher only after any running requestBookPosition job has
 * finished. requestBookPosition publishes the compared position through
 * actualNewPositionFromServer, and onCleared pushes the last known pointer outside viewModelScope.
 * readerBook is shared state that the sync calls read when they run, so onCreate should set it
 * before pointers arrive.
 */
package ru.calvovel.android.fb3reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.calvovel.android.bookcompletestatus.domain.usecase.SetReadPercentUseCase
import ru.calvovel.android.bookmark.domain.text.usecase.SyncBookBookmarksUseCase
import ru.calvovel.android.bookposition.domain.model.BookPositionDomain
import ru.calvovel.android.bookposition.domain.model.PositionPointer
import ru.calvovel.android.bookposition.domain.scenario.CompareBookPositionWithServerAndGetPositionScenario
import ru.calvovel.android.bookposition.domain.usecase.GetBookPositionFromLocalUseCase
import ru.calvovel.android.bookposition.domain.usecase.SubscribeOnUpdateBookPointerUseCase
import ru.calvovel.android.bookposition.domain.usecase.SyncBookPositionUseCase
import ru.calvovel.android.bookposition.domain.usecase.UpdateBookPositionInLocalStorageUseCase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.fb3readercommon.readerUtils.ReaderPointerFormatter

class ReaderSyncViewModel(
    internal var readerBook: ReaderBook,
    private val comparePositionWithServerAndGetPositionScenario: CompareBookPositionWithServerAndGetPositionScenario,
    internal val updateBookPositionInLocalStorageUseCase: UpdateBookPositionInLocalStorageUseCase,
    internal val syncBookPositionUseCase: SyncBookPositionUseCase,
    internal val getBookPositionFromLocalUseCase: GetBookPositionFromLocalUseCase,
    internal val timeUtils: TimeUtils,
    internal val appConfigurationProvider: AppConfigurationProvider,
    internal val setReadPercentUseCase: SetReadPercentUseCase,
    private val subscribeOnUpdateBookPointerUseCase: SubscribeOnUpdateBookPointerUseCase,
    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val syncBookBookmarksUseCase: SyncBookBookmarksUseCase,
) : ViewModel() {
    /**
     * Holds the job of the most recent requestBookPosition call; a second call overwrites the
     * reference, so only the newest request is awaited.
     */
    private var requestJob: Job? = null
    /**
     * Cancelled in onCleared when it has been set.
     */
    internal var syncJob: Job? = null

    /**
     * Created with no replay and no buffer, so emit waits until every current collector has
     * received the value, and a position emitted while nobody collects is dropped.
     */
    private val positionFlow: MutableSharedFlow<BookPositionDomain> = MutableSharedFlow()
    val actualNewPositionFromServer: SharedFlow<BookPositionDomain> = positionFlow.asSharedFlow()

    private suspend fun updateBookPosition(pointer: PositionPointer) {
        // Wait for a running server position request before syncing
        requestJob?.run { if (isActive) join() }
        // The sync runs as a separate child of viewModelScope, so updateBookPosition returns right
        // after the launch; collectLatest can cancel only the join step, not work that has already
        // been launched.
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = ReaderSyncViewModelUpdateBookPositionClosure2(this, pointer),
        )
    }

    override fun onCleared() {
        // Sync the last known position on GlobalScope so it outlives viewModelScope
        val lastActualPosition = subscribeOnUpdateBookPointerUseCase.invoke().value
        GlobalScope.launch(coroutineDispatcherProvider.io()) {
            // A missing snapshot or a snapshot with a null pointer leads to no server call.
            lastActualPosition?.takeIf { it.pointer != null }?.run {
                syncBookPositionUseCase.invoke(readerBook.hubId, positionPointer = this)
            }
        }
        syncJob?.cancel()
        super.onCleared()
    }

    /**
     * Saves the current book and passes every new non-empty pointer on to the position sync
     */
    fun onCreate(book: ReaderBook) {
        this.readerBook = book
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // When a new pointer arrives, handling of the previous one is cancelled if it is still
            // waiting on requestJob.
            subscribeOnUpdateBookPointerUseCase.invoke().collectLatest { bookPointer ->
                bookPointer?.takeIf { it.pointer != null }?.run {
                    updateBookPosition(this)
                }
            }
        }
    }

    fun requestBookPosition(artId: Long, isEpub: Boolean) {
        requestJob = viewModelScope.launch(coroutineDispatcherProvider.io()) {
            var position = comparePositionWithServerAndGetPositionScenario.invoke(artId, isEpub)
            // When the scenario returns null, nothing is emitted and collectors keep their current
            // position.
            if (position != null) {
                if (isEpub) {
                    // Converts the EPUB pointer and takes the first result; if the conversion
                    // yields nothing, the fixed default pointer is used instead.
                    val epubPosition = ReaderPointerFormatter.revertPositionFromEpub(position.pointer).firstOrNull()
                    position = position.copy(pointer = epubPosition ?: "1/1/0")
                }
                positionFlow.emit(position)
            }
        }
    }

    fun startSyncBookmarks() {
        // Uses whichever book onCreate last stored.
        syncBookBookmarksUseCase(readerBook.hubId)
    }

    companion object
}
