/*
 * Screen state for the PDF reader, marked @Immutable so Compose can skip recomposition when an
 * equal instance arrives; defaults are -1 for bookId and totalPages, with initialLoading true.
 */
package ru.calvovel.android.feature.pdfreader.ui

import androidx.compose.runtime.Immutable
import ru.calvovel.android.pdfposition.domain.PdfBookPositionDomain

@Immutable
data class UiState(
    val bookId: Long = -1,
    val bookTitle: String = "",
    val newerBookmarkFromNetwork: PdfBookPositionDomain? = null,
    val totalPages: Int = -1,
    val initialLoading: Boolean = true,
    val isEndOfBook: Boolean = false,
    val hasBookmarkOnPage: Boolean = false,
    val isFragment: Boolean = false,
    val showBookmarkActionDialog: Boolean = false,
    val bookmarkWasCreated: Boolean = false,
    val interfaceIsVisible: Boolean = false,
)
