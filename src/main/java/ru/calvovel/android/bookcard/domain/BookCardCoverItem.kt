/*
 * Carries one cover's book id, book type and cover state as a list item.
 */
package ru.calvovel.android.bookcard.domain

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class BookCardCoverItem(
    val bookId: Long,
    val bookTypeEnum: BookType,
    val coverState: CoverState
) : DelegateAdapterItem {
    /**
     * Keyed only by the type's ordinal, so two covers of the same BookType share an id.
     */
    override fun id(): Long = bookTypeEnum.ordinal.toLong()
    override fun content(): Any = this
}
