/*
 * Header row data for the book options list.
 */
package ru.calvovel.android.book.options.presentation.adapters.header

import ru.calvovel.android.book.options.presentation.adapters.BookOptionItem
import ru.calvovel.android.core.models.book.domain.ArtCover

data class BookOptionHeaderModel(
    val title: String,
    val author: String,
    val coverUrl: ArtCover,
    val isFromDownloadedSection: Boolean,
) : BookOptionItem {

    /**
     * Id and content both come from the data class hash, so any field change alters both.
     */
    override fun id(): Long = hashCode().toLong()

    override fun content(): Any = hashCode()
}
