/*
 * Groups the header's cover items with the chosen index, a synced-book flag and a blur flag.
 */
package ru.calvovel.android.bookcard.domain

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class BookCardHeaderItem(
    val currentChosenItem: Int,
    val hasSyncedBook: Boolean,
    val covers: List<BookCardCoverItem>,
    val showBlurCover: Boolean
) : DelegateAdapterItem {
    /**
     * Derived from the class, so every header item has the same id whatever its fields hold.
     */
    override fun id(): Long = BookCardHeaderItem::class.hashCode().toLong()
    override fun content(): Any = this
}
