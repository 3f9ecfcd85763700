/*
 * Carries one book's display fields as a delegate-adapter item, with the book id as its identity.
 */
package ru.calvovel.android.subscription.ui.adapters.books

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.MarketingLabel

data class SubscriptionBookItem(
    val bookId: Long,
    val name: String,
    val authorName: String?,
    val coverUrl: String?,
    val marketingLabel: MarketingLabel?,
) : DelegateAdapterItem {
    override fun id() = bookId

    /**
     * The item is its own content, so a change to any of its five fields changes the content under
     * data-class equality.
     */
    override fun content() = this
}
