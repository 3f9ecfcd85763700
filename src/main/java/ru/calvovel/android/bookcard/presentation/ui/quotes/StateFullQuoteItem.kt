/*
 * Immutable list item for one quote, carrying its text, reaction counts, the current user's
 * reaction and whether it is expanded.
 */
package ru.calvovel.android.bookcard.presentation.ui.quotes

import ru.calvovel.android.bookcard.presentation.model.CurrentUserReaction
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class StateFullQuoteItem(
    val quoteId: String,
    val quoteText: String,
    val likes: Int? = null,
    val dislikes: Int? = null,
    val quoteAuthorUrl: String,
    val currentUserReaction: CurrentUserReaction,
    val isExpanded: Boolean
): DelegateAdapterItem {
    /**
     * Derived from the string hash, so two different quote ids can map to the same id.
     */
    override fun id(): Long {
        return quoteId.hashCode().toLong()
    }

    /**
     * Returns the item itself; as a data class, its equality covers every constructor field.
     */
    override fun content(): Any {
        return this
    }

}
