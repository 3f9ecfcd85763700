/*
 * Exposes one PDF book's bookmarks for display and lets the user delete one. The use case's
 * bookmark flow is mapped on the IO dispatcher into UI models with a formatted creation date and a
 * whole-number percent, sorted by page. Deletion goes back through the create-or-update use case
 * instead of removing a record.
 */
package ru.calvovel.android.feature.pdfreader.ui.bookmarks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.calvovel.android.bookmark.domain.pdf.models.PdfBookmarkDomain
import ru.calvovel.android.bookmark.domain.pdf.usecase.CreateOrUpdatePdfBookmarkUseCase
import ru.calvovel.android.bookmark.domain.pdf.usecase.FlowActualBookmarkForArtUseCase
import ru.calvovel.android.commons.extensions.format
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.extensions.toFoundationOrCatalitDate
import ru.calvovel.android.core.utils.time.TimeUtils

class BookmarkListViewModel(
    bookId: Long,
    flowActualBookmarkForArtUseCase: FlowActualBookmarkForArtUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val createOrUpdateBookmarkUseCase: CreateOrUpdatePdfBookmarkUseCase,
    private val timeUtils: TimeUtils,
) : ViewModel() {
    /**
     * Date pattern for each bookmark's creation time: day, abbreviated month, year and 24-hour
     * time.
     */
    private val dateFormat = "dd MMM yyyy, HH:mm"

    /**
     * Every emission re-maps and re-sorts the whole list; sortedBy is stable, so bookmarks on the
     * same page keep their upstream order.
     */
    val bookmarks: Flow<ImmutableList<PdfBookmarkUI>> = flowActualBookmarkForArtUseCase(bookId).map {
        it.map(::mapDomainBookmarkToUi).sortedBy { it.page }.toImmutableList()
    }.flowOn(dispatcherProvider.io())

    private fun mapDomainBookmarkToUi(bookmark: PdfBookmarkDomain): PdfBookmarkUI {
        return PdfBookmarkUI(
            bookId = bookmark.artId,
            id = bookmark.id,
            lastUpdateFormatted = bookmark.createdAt.toFoundationOrCatalitDate(
                Locale.getDefault()
            ).format(dateFormat),
            page = bookmark.page,
            percent = bookmark.percent.toInt(),
        )
    }

    // Deletion is stored as an unsynchronized update with the deleted flag set
    fun markToDelete(bookmark: PdfBookmarkUI) {
        // Tied to viewModelScope, so a write still pending when the ViewModel is cleared is
        // cancelled.
        viewModelScope.launch(dispatcherProvider.io()) {
            // The record is rebuilt from UI fields, so percent returns as a whole number (42.9 is
            // saved as 42.0) and createdAt is replaced with the current time.
            createOrUpdateBookmarkUseCase(
                pdfBookmarkDomain = PdfBookmarkDomain(
                    id = bookmark.id,
                    artId = bookmark.bookId,
                    page = bookmark.page,
                    percent = bookmark.percent.toFloat(),
                    createdAt = timeUtils.getCurrentDateAndTimeInIsoWithTimeZone(),
                    syncedWithServer = false,
                    isMarkedToDelete = true
                )
            )
        }
    }

}
