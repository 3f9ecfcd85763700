/*
 * Describes the library info row for one book.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.libraryinfo

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class LibraryInfoItem(
    val bookId: Long,
    val subtitle: CharSequence,
    val isCancelRequestEnabled: Boolean = false
) : DelegateAdapterItem {
    override fun content(): Any = this
    /**
     * The id comes from the class alone, so every LibraryInfoItem has the same id.
     */
    override fun id(): Long = this::class.java.hashCode().toLong()
}
