/*
 * Holds one quote with its like and dislike counts and the current user's reaction, as an adapter
 * list item.
 */
package ru.calvovel.android.bookcard.domain

import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.bookcard.presentation.model.CurrentUserReaction
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

@StabilityInferred(parameters = 1)
data class QuoteItem(
    val quoteId: String,
    val quoteText: String,
    val likes: Int? = null,
    val dislikes: Int? = null,
    val quoteAuthorUrl: String,
    val currentUserReaction: CurrentUserReaction
): DelegateAdapterItem {

    /**
     * The list id is the hash of quoteId, so equal quote ids give equal list ids; different ids
     * may still collide.
     */
    override fun id(): Long = quoteId.hashCode().toLong()

    override fun content(): Any = this
}
