/*
 * Wraps the native Reader and forwards pagination, navigation, search, bookmark and TOC calls to
 * it. Most methods pass straight through. Pointer navigation and percent-for-pointer lookups also
 * report failures to Crashlytics, tagged with the open book and the pointer, before returning or
 * rethrowing. Observers are added and removed on the same reader, and isDestroyed relies on the
 * reader being a Reader.CppProxy.
 */
package ru.calvovel.android.reader.generated

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.ArrayList
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.utils.BookHelper

class ReaderWrapper(
    private val reader: Reader,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val logger: Logger,
) {
    /**
     * Registration is forwarded as is, so an observer stays attached until
     * removePaginationObserver is called with the same instance.
     */
    fun addPaginationObserver(observer: ReaderPaginationObserver?) {
        reader.addPaginationObserver(observer)
    }

    fun addSearchObserver(observer: ReaderSearchObserver?) {
        reader.addSearchObserver(observer)
    }

    fun cancelPaginateIfNeeded() {
        reader.cancelPaginateIfNeeded()
    }

    fun createBookmark(): ReaderSelection? {
        return reader.createBookmark()
    }

    fun createBookmarkForPage(page: ReaderPage?): ReaderSelection? {
        return reader.createBookmarkForPage(page)
    }

    fun getClippedTocObjects(): ArrayList<ReaderTocObject>? {
        return reader.clippedTocObjects
    }

    fun getCurrentPage(): ReaderPage? {
        return reader.currentPage
    }

    fun getNextPage(): ReaderPage? {
        return reader.nextPage
    }

    fun getPageForReference(reference: String?, viewport: ReaderRect?): ReaderPage? {
        return reader.getPageForReference(reference, viewport)
    }

    fun getPagesFromPointer(pointer: String?, portion: Int, direction: FillDirection?)
            : ArrayList<ReaderPage>? {
        logger.d("getPagesFromPointer. pointer: $pointer, portion: $portion, direction: $direction")
        // A null pointer returns null without calling the native reader.
        if (pointer == null) {
            return null
        }
        return reader.getPagesFromPointer(pointer, portion, direction)
    }

    fun getPercentOfReading(): Int {
        return reader.percentOfReading
    }

    fun getPercentOfReadingForPointer(pointer: String?): Int {
        // Any Throwable from the native lookup is recorded and then rethrown, so callers still see
        // the failure.
        return try {
            reader.getPercentOfReadingForPointer(pointer)
        } catch (t: Throwable) {
            sendPointerErrorAnalytics(pointer)
            // Crashlytics gets only a marker exception, not t itself, so the original error must
            // still reach callers through this rethrow.
            throw t
        }
    }

    fun getPointerForReference(reference: String?, viewport: ReaderRect?): String? {
        return reader.getPointerForReference(reference, viewport)
    }

    fun getPrevPage(): ReaderPage? {
        return reader.prevPage
    }

    fun getReferenceType(reference: String?, viewport: ReaderRect?): ReferenceType? {
        return reader.getReferenceType(reference, viewport)
    }

    fun getTocObjects(): ArrayList<ReaderTocObject>? {
        return reader.tocObjects
    }

    fun goToNextPage(): ReaderPage? {
        return reader.goToNextPage()
    }

    fun goToPointer(pointer: String?): Boolean {
        return try {
            val result = reader.goToPointer(pointer)
            // A false result means navigation failed without throwing; it is reported and still
            // returned to the caller.
            if (!result) {
                sendPointerErrorAnalytics(pointer)
            }
            result
        } catch (t: Throwable) {
            sendPointerErrorAnalytics(pointer)
            throw t
        }
    }

    /**
     * The custom keys are set before recordException so the non-fatal report carries the book id
     * and pointer, and a null pointer is stored as an empty string. Both goToPointer and
     * getPercentOfReadingForPointer failures use the same GO_TO_POINTER_ERROR label.
     */
    private fun sendPointerErrorAnalytics(pointer: String?) {
        firebaseCrashlytics.run {
            setCustomKey("book_id", BookHelper.getBookOpen())
            setCustomKey("pointer", pointer ?: "")
            setCustomKey("non_fatal_priority", "error")
            recordException(Exception("GO_TO_POINTER_ERROR"))
        }
    }

    fun goToPrevPage(): ReaderPage? {
        return reader.goToPrevPage()
    }

    fun goToSearchResult(searchResult: ReaderSearchResult?) {
        reader.goToSearchResult(searchResult)
    }

    fun isDestroyed(): Boolean {
        // The cast throws ClassCastException if the reader is any other Reader implementation.
        return (reader as Reader.CppProxy).destroyed.get()
    }

    fun isDomModel(): Boolean {
        return reader.isDomModel
    }

    fun openBook(bookPath: String?): Boolean {
        return reader.openBook(bookPath)
    }

    fun paginateIfNeeded() {
        reader.paginateIfNeeded()
    }

    fun removePaginationObserver(observer: ReaderPaginationObserver?) {
        reader.removePaginationObserver(observer)
    }

    fun removeSearchObserver(observer: ReaderSearchObserver?) {
        reader.removeSearchObserver(observer)
    }

    fun resumeSearch() {
        reader.resumeSearch()
    }

    fun setNumberOfColumns(numberOfColumns: Int) {
        reader.setNumberOfColumns(numberOfColumns)
    }

    fun setViewport(viewport: ReaderRect?) {
        reader.setViewport(viewport)
    }

    fun shutdown() {
        reader.shutdown()
    }

    fun startSearch(searchText: String?) {
        reader.startSearch(searchText)
    }

    fun stopSearch() {
        reader.stopSearch()
    }
}
