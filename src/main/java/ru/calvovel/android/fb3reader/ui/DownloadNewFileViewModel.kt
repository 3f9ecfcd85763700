/*
 * Turns the end of one book's download into a one-shot close signal for the screen. A delegate is
 * registered with the download manager on creation and removed in onCleared, so callbacks arrive
 * only while the view model lives. Events for other book ids are ignored. Completion first asks
 * the launcher to open the book, while deletion, cancellation and failure only close.
 */
package ru.calvovel.android.fb3reader.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.shared.reader.EBookLauncher

class DownloadNewFileViewModel(
    private val bookId: Long,
    private val downloadManager: LTBookDownloadManager,
    private val eBookLauncher: EBookLauncher
) : ViewModel() {

    /**
     * The flow has no replay or buffer. An emission made while no collector is active is dropped,
     * and with collectors present emit waits until they have taken it.
     */
    private val closeEventFlow: MutableSharedFlow<Unit> = MutableSharedFlow()
    val closeEvent: SharedFlow<Unit> = closeEventFlow

    private val onDownloadProgressChanged = object : LTBookDownloadManager.Delegate {
        override fun onBookDeleted(bookId: Long, notify: Boolean) {
            closeScreen(bookId, false)
        }

        override fun onDownloadCancelled(bookId: Long, notify: Boolean) {
            closeScreen(bookId, false)
        }

        override fun onDownloadCompleted(bookId: Long) {
            closeScreen(bookId, true)
        }

        override fun onDownloadFailed(bookId: Long, errorCode: Int) {
            closeScreen(bookId, false)
        }

    }

    private fun closeScreen(eventBookId: Long, openBook: Boolean) {
        if (bookId == eventBookId) {
            if (openBook) {
                // The open request is made before the close event is emitted.
                eBookLauncher.openBookAsync(bookId, null)
            }
            // A coroutine is needed because emit suspends, while the delegate callbacks are plain
            // functions.
            viewModelScope.launch {
                closeEventFlow.emit(Unit)
            }
        }
    }

    init {
        downloadManager.addDelegate(onDownloadProgressChanged)
    }

    override fun onCleared() {
        downloadManager.removeDelegate(onDownloadProgressChanged)
        super.onCleared()
    }
}
