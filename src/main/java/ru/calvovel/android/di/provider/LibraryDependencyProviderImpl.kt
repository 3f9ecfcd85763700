/*
 * Links the library module to the reader and to dialogs. When books are deleted, it marks the
 * currently open non-audio book as closed and leaves the reader screen if it is showing;
 * separately, it shows the book-limit dialog through the dialog manager.
 */
package ru.calvovel.android.di.provider

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.MyBookInfo
import ru.calvovel.android.reader.ui.ReaderViewActivity
import ru.calvovel.android.shared.library.di.LibraryDependencyProvider
import ru.calvovel.android.shared.library.dialog.LibraryLimitBooksDialog
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.utils.BookHelper

class LibraryDependencyProviderImpl(
    private val dialogManager: LTDialogManager,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : LibraryDependencyProvider {
    /**
     * A book matches when its hubId equals the open book id and it is not audio; audio books never
     * close the reader here. With a null or non-reader activity, only the closed state is set.
     */
    override fun closeReaderViewIfNeeded(booksToDelete: List<MyBookInfo>, currentActivity: Activity?) {
        // The open id is read once before the loop, so if the same book appears twice in the list,
        // setBookClosed and the back press both run twice.
        val bookOpenId = BookHelper.getBookOpen()
        booksToDelete.forEach { bookToDelete ->
            if (bookToDelete.hubId == bookOpenId && !bookToDelete.isAnyAudio) {
                BookHelper.setBookClosed()
                if (currentActivity is ReaderViewActivity) {
                    // The back press is posted on the ui dispatcher inside the activity's
                    // lifecycle scope, so it is cancelled if that scope ends before it runs.
                    currentActivity.lifecycleScope.launch(coroutineDispatcherProvider.ui()) {
                        currentActivity.onBackPressed()
                    }
                }
            }
        }
    }

    override fun showLibraryLimitBooksDialog() {
        val dialog = LibraryLimitBooksDialog.newInstance()
        dialogManager.showDialog(dialog)
    }
}
