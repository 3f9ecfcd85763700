package ru.calvovel.android.reader.ui.presenters

import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.R
import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.core.models.reader.BookPosition
import ru.calvovel.android.core.utils.deleteFileRecursively
import ru.calvovel.android.reader.base.UpdateUiFlag
import ru.calvovel.android.reader.entities.BitmapBuilder
import ru.calvovel.android.reader.model.ReaderStartSettings
import ru.calvovel.android.reader.generated.ReaderTocObject
import ru.calvovel.android.reader.parsers.ParserError

internal class ReaderPresenterInitReaderClosure2(
    private val presenter: ReaderPresenter,
    private val readerStartSettings: ReaderStartSettings?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(presenter) {
            if (initParser()) {
                // An empty parse result is reported as an error and stops setup before anything is
                // opened.
                if (parsedDataIsEmpty()) {
                    logger.e("Parsed file for book " + readerBook.getHubId() + " is empty. Delete it")
                    withContext(uiDispatcher) {
                        presenter.showReaderError(IllegalStateException("Parsed file for book " + readerBook.getHubId() + " is empty"), R.string.reader_empty_file_after_parsing)
                    }
                    return
                }
                prepareReader()
                readerWrapper?.openBook(ReaderPresenter.generateReaderFilesPath(readerBook))
                // A null wrapper leaves the table of contents unchanged.
                tableOfContents.addAll(readerWrapper?.tocObjects ?: ArrayList<ReaderTocObject>())
                // Without a context the rest of setup cannot run, so the reader stays
                // uninitialized.
                val context2 = context ?: return
                // Removes the "body.xml" file from the encrypted book's folder once the book is
                // open.
                if (readerBook.isEncrypted()) {
                    // Remove the decrypted body left next to the encrypted book
                    deleteFileRecursively(
                        File(
                            ReaderPresenter.Companion.getBookPathEncrypted(
                                context2,
                                readerBook.getHubId(),
                                !readerBook.isNotSubscr(),
                                readerBook.getBookType()
                            )
                        ), "body.xml"
                    )
                }
                // Binary paths differ by format: "/" for fb2, "unzipped/" for other types.
                bitmapBuilder = BitmapBuilder(
                    context2, null, pageWidth, pageHeight, dataProvider.pathForBinaries(),
                    if (readerBook.isFb2()) "/" else "unzipped/", readerBook, logger
                )

                // Brightness gestures are turned off only under the test and only if the user
                // never changed the default brightness.
                if (!preferences.getBoolean("USER_HAS_CHANGED_DEFAULT_BRIGHTNESS_FB3", false)
                    && abTestEnabledUseCase.invoke(ABTest.BrightnessOff)) {
                    bitmapBuilder.readerStyle?.setBrightnessByGesture(false)
                }
                bitmapBuilder.setPaintForReader()

                // A "/-1/-1" pointer is replaced with a fresh BookPosition carrying the same
                // pointer.
                if (readerBook.getCurrentPosition()?.getPointer().equals("/-1/-1")) {
                    readerBook.setCurrentPosition(BookPosition("/-1/-1"))
                }
                setupReaderView(readerView)
                // A null or empty pointer cannot be opened, so the activity is closed instead.
                if (curPos?.getPointer() == null) {
                    closeActivityForNullPointerInReader(context2 as AppCompatActivity)
                    return
                }
                if (curPos?.getPointer()?.isEmpty() == true) {
                    closeActivityForNullPointerInReader(context2 as AppCompatActivity)
                    return
                }
                if (readerWrapper != null) {
                    readerWrapper!!.goToPointer(curPos?.getPointer())
                }
                val currentPageInfo = readerWrapper?.getCurrentPage()
                // The stored position is reset to the start of the page the wrapper actually
                // landed on.
                readerBook.setCurrentPosition(BookPosition(currentPageInfo?.startPointer))
                currentPointer = curPos?.getPointer()
                initPaginationObserver()
                // Set only after pagination is observed, so later calls see a fully prepared
                // reader.
                isReaderInitialized = true
                uiScope.launch {
                    readerView?.updateBookStyle(UpdateUiFlag.SCROLLING_STYLES, bitmapBuilder.readerStyle)
                }
                disableLoadingAction.invoke()
                trySynchronize(readerStartSettings)
                withContext(uiDispatcher) {
                    presenter.showOnboardingIfNecessary()
                }
                readerSyncHelper.setLastBookOpened(readerBook.getHubId())
                analyticsTimer = Timer()
                val analyticsSheduledTask = AnalyticsSheduledTask()
                val minSyncDelay = readReportSyncHelper.getMinSyncDelay()
                // Analytics run at once and then repeat every minSyncDelay milliseconds.
                analyticsTimer?.schedule(analyticsSheduledTask, 0, minSyncDelay)
                loadReaderSettingsIfNeed(bitmapBuilder)
                return
            }
            // Reached only when initParser returns false.
            withContext(uiDispatcher) {
                presenter.showReaderError(ParserError("Cant parse book " + readerBook.getHubId()), R.string.reader_error_book_loading)
            }
        }
    }
}
