/*
 * Adapter item for the author block, carrying only the art id.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.authors

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class AuthorBlockAdapterItem(
    val artId: Long,
) : DelegateAdapterItem {
    /**
     * Every instance returns the same id, derived from the class, so diffing treats any new
     * instance as an update of one row.
     */
    override fun id(): Long =
        AuthorBlockAdapterItem::class.java.hashCode().toLong()

    override fun content(): Any = this
}
