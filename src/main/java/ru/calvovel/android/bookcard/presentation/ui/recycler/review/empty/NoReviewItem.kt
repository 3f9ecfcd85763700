/*
 * Singleton placeholder item whose id and content both come from its single instance.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.review.empty

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

object NoReviewItem : DelegateAdapterItem {
    override fun id(): Long = hashCode().toLong()

    override fun content(): Any = this
}
