/*
 * Builds the book-card rows for a slider of advertised similar books. The result is a subtitle row
 * followed by a books container, or an empty list when there is nothing to show. Each incoming
 * BookInfoDomain is mapped to a BookItem, except the current book.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.domain.BookItem
import ru.calvovel.android.bookcard.domain.BooksContainerItem
import ru.calvovel.android.bookcard.domain.model.BooksContainerType
import ru.calvovel.android.bookcard.ext.getMarketingLabels
import ru.calvovel.android.bookcard.presentation.ui.recycler.subtitle.SubtitleRowItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

class AdvertisingSimilarBooksCreator(
    private val resourceProvider: ResourceProvider
) {
    fun create(
        bookInfo: DetailedBookDomain,
        advertisingSimilarBooks: List<BookInfoDomain>?,
        isSafeModeUnspecified: Boolean
    ): List<DelegateAdapterItem> {
        // Null and empty input both give no rows, and the title string is never looked up.
        if (advertisingSimilarBooks.isNullOrEmpty()) {
            return emptyList()
        }
        val title = resourceProvider.getString(R.string.bookcard_advertising_similar_slider_title)
        // The current book is dropped from its own similar list; if it was the only entry, no
        // rows are returned.
        val similarBooks = advertisingSimilarBooks
            .filter { it.hubId != bookInfo.hubId }
            .map {
                // An authors value of null becomes an empty string. needBlur is true only when the
                // book is adult content and isSafeModeUnspecified is true, so an adult book with
                // the flag false is shown unblurred.
                BookItem(
                    bookId = it.hubId,
                    name = it.title,
                    authorName = it.authors ?: "",
                    coverUrl = it.coverUrl,
                    coverHeight = it.coverHeight,
                    coverWidth = it.coverWidth,
                    isAudio = it.isAudio,
                    isAnyPodcast = it.isAnyPodcast,
                    marketingLabel = it.getMarketingLabels(),
                    bookInfo = it,
                    needBlur = it.isAdultContent && isSafeModeUnspecified
                )
            }
        if (similarBooks.isEmpty()) {
            return emptyList()
        }
        // The subtitle row gets the resource id of the same title, while the container gets the
        // string already resolved from that id.
        val titleItem = SubtitleRowItem(R.string.bookcard_advertising_similar_slider_title, null, null)
        val sliderItem = BooksContainerItem(
            title = title,
            type = BooksContainerType.ADVERTISING_SIMILAR_ARTS,
            books = similarBooks
        )
        // The subtitle row is placed before the slider it heads.
        return listOf(
            titleItem,
            sliderItem
        )
    }
}
