/*
 * One shelf row, holding its books and its SubscriptionBooksType.
 */
package ru.calvovel.android.subscription.ui.adapters.books

import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.subscription.ui.model.SubscriptionBooksType

data class SubscriptionBooksContainerItem(
    val books: ImmutableList<ArtSliderTileItem>,
    val type: SubscriptionBooksType,
) : DelegateAdapterItem {
    /**
     * The id comes from type alone, so two containers of the same type share an id even when their
     * books differ.
     */
    override fun id(): Long = type.hashCode().toLong()
    override fun content(): Any = this
}
