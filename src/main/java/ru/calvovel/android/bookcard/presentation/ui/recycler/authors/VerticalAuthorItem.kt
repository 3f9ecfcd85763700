/*
 * Row model for one author in a vertical list, with subscription state and an optional avatar and
 * type.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.authors

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class VerticalAuthorItem(
    val id: String,
    val name: String,
    val avatarUrl: String?,
    val type: Int?,
    val isSubscribed: Boolean,
) : DelegateAdapterItem {
    /**
     * The row id is the hash of the string id widened to Long, so equal author ids map to the same
     * row.
     */
    override fun id(): Long = id.hashCode().toLong()

    override fun content(): VerticalAuthorItem = this
}
