/*
 * Runs reader start-up inside a coroutine. It builds the parser and leaves for the previous screen
 * with a toast if parsing fails or produces empty data. Otherwise it opens the book files,
 * collects the table of contents and restores the saved position. Work that touches views is
 * switched to uiDispatcher or launched on uiScope, and everything else runs in the invoking
 * coroutine's context. After positioning it refreshes pagination, hides loading, synchronizes, may
 * show onboarding, and starts a timer that runs an analytics task repeatedly.
 */
package ru.calvovel.android.reader.ui.presenters

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.R
import ru.calvovel.android.core.models.reader.BookPosition
import ru.calvovel.android.reader.base.UpdateUiFlag
import ru.calvovel.android.reader.model.ReaderStartSettings
import ru.calvovel.android.reader.generated.ReaderTocObject

internal class ReaderPresenterInitReaderClosure2(
    private val presenter: ReaderPresenter,
    private val readerStartSettings: ReaderStartSettings?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(presenter) {
            initParser()
            // A null parser after initParser means the book could not be parsed, and control falls
            // through to the error toast and back navigation at the end.
            if (parser != null) {
                if (parsedDataIsEmpty()) {
                    logger.e("Parsed file for book " + book.hubId + " is empty. Delete it")
                    withContext(uiDispatcher) {
                        Toast.makeText(context, R.string.reader_empty_file_after_parsing, Toast.LENGTH_LONG).show()
                        readerView?.onBackPressed()
                    }
                    return
                }
                updateViewport()
                reader?.openBook(ReaderPresenter.generateReaderFilesPath(book))
                // A null reader leaves the table of contents unchanged.
                tocObjects.addAll(reader?.tocObjects ?: ArrayList<ReaderTocObject>())
                // Without a context the method stops here, after the book has been opened but
                // before pagination, syncing or the timer are set up.
                val context2 = context ?: return
                if (book.isEncrypted()) {
                    // Remove the decrypted body left next to the encrypted book
                    File(
                        File(
                            ReaderPresenter.Companion.getBookPathEncrypted(
                                context2,
                                book.hubId,
                                !book.isNotSubscr,
                                book.bookType
                            )
                        ), "body.xml"
                    ).deleteRecursively()
                }
                // The bitmap builder made in onCreate gets the page size of the viewport.
                reinitBuilder(null, screenWidth, screenHeight)
                bitmapBuilder.setPaintForReader()

                if (book.currentPosition?.pointer.equals("/-1/-1")) {
                    book.currentPosition = BookPosition("/-1/-1")
                }
                val curPos = getCurrentBookPosition()
                // A missing or empty pointer closes the activity on the UI dispatcher. Both checks
                // require context to be an AppCompatActivity, otherwise the cast throws.
                if (curPos?.pointer == null) {
                    withContext(uiDispatcher, ReaderPresenterCloseActivityForNullPointerInReaderClosure(context2 as AppCompatActivity))
                    return
                }
                if (curPos.pointer?.isEmpty() == true) {
                    withContext(uiDispatcher, ReaderPresenterCloseActivityForNullPointerInReaderClosure(context2 as AppCompatActivity))
                    return
                }
                if (reader != null) {
                    reader!!.goToPointer(curPos.pointer)
                }
                val currentPageInfo = reader?.currentPage
                // The stored position comes from the page the reader actually landed on, while
                // lastPath keeps the pointer that was requested.
                book.currentPosition = BookPosition(currentPageInfo?.startPointer)
                lastPath = curPos.pointer
                refreshPagination()
                // Pages around the position are built once pagination is observed.
                onNavigated()
                uiScope.launch {
                    readerView?.updateBookStyle(UpdateUiFlag.SCROLLING_STYLES, bitmapBuilder.readerStyle)
                }
                withContext(uiDispatcher) { readerView?.updateLoading(false) }
                trySynchronize()
                withContext(uiDispatcher) {
                    presenter.showOnboardingIfNecessary()
                }
                readerSyncHelper.setLastBookOpened(book.hubId)
                autoScrollTimer = Timer()
                val analyticsSheduledTask = AnalyticsSheduledTask()
                val minSyncDelay = readReportSyncHelper.minSyncDelay
                // With a zero delay the first analytics task runs at once and then repeats every
                // minSyncDelay milliseconds on the timer's own thread.
                autoScrollTimer?.schedule(analyticsSheduledTask, 0, minSyncDelay)
                return
            }
            // Reached only when initParser left parser null.
            withContext(uiDispatcher) {
                logger.e("Cant parse book " + book.hubId)
                Toast.makeText(context, R.string.reader_error_book_loading, Toast.LENGTH_LONG).show()
                readerView?.onBackPressed()
            }
        }
    }
}
