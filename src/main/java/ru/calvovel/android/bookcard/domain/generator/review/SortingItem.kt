/*
 * A list item for the sorting choice whose id comes from the class hash, so it is the same for
 * every instance, and whose content is itself.
 */
package ru.calvovel.android.bookcard.domain.generator.review

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.reviews.domain.SortingType

data class SortingItem(val sortingType: SortingType) : BaseReviewItem(), DelegateAdapterItem {
    override fun id() = SortingItem::class.java.hashCode().toLong()

    override fun content(): Any {
        return this
    }
}
