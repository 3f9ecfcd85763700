package ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.sorting

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

/**
 * The sort-by-date row above the webtoon chapters; there is one per list, so the id comes from the
 * class.
 */
data class SortingByDateDelegateAdapterItem(
    val order: ArtsOrderDomain,
) : DelegateAdapterItem {
    override fun id(): Long = SortingByDateDelegateAdapterItem::class.java.hashCode().toLong()

    override fun content(): Any = this
}
