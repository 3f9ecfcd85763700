/*
 * Sends the book-view analytics event for one book, together with its DravaZo info and the
 * screen's source data.
 */
package ru.calvovel.android.bookcard.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

internal class BookCardViewModelSendBookViewEventClosure(
    private val viewModel: BookCardViewModel,
    private val book: DetailedBookDomain,
    private val dravaZoFullInfo: DravaZoFullInfo
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            bookCardAnalytics.sendBookViewEvent(
                book,
                getArgumentsData().sourceInternal,
                dravaZoFullInfo,
                viewModelScope,
                bannerEventDataDomain = tryGettingBannerEventDataFromSourceInternal()
            )
        }
    }
}
