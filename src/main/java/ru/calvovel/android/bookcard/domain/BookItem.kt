/*
 * Holds one book row for a delegate adapter list, carrying its display fields together with the
 * full BookInfoDomain.
 */
package ru.calvovel.android.bookcard.domain

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

data class BookItem(
    val bookId: Long,
    val name: String,
    val authorName: String,
    val coverUrl: ArtCover,
    val coverHeight: Int,
    val coverWidth: Int,
    val isAudio: Boolean = false,
    val isAnyPodcast: Boolean = false,
    val marketingLabel: MarketingLabel,
    val bookInfo: BookInfoDomain,
    val needBlur: Boolean,
    val orderInSequence: Long? = null
) : DelegateAdapterItem {

    /**
     * Row identity is bookId alone, so items for the same book count as the same row even when
     * other fields differ.
     */
    override fun id(): Long = bookId

    /**
     * Returns the whole item, so content comparison covers all data class fields.
     */
    override fun content(): Any = this

}
