/*
 * Row model for the other paper editions block, holding a list of books and whether the all button
 * is shown.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.otherpapereditions

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.ArtCover

data class OtherPaperEditionsItem(
    val books: List<Book>,
    val isAllButtonVisible: Boolean,
) : DelegateAdapterItem {

    /**
     * Depends only on the class, so every instance returns the same id.
     */
    override fun id(): Long = javaClass.hashCode().toLong()

    override fun content(): Any = this

    data class Book(
        val id: Long,
        val isAdultContent: Boolean,
        val cover: ArtCover,
        val coverRatio: Float,
    )
}
