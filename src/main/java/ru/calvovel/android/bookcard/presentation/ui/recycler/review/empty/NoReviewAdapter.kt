/*
 * Delegate adapter for the NoReviewItem placeholder in the nested review list, whose row is a
 * static layout with no data.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.review.empty

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemNoReviewsBinding
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class NoReviewAdapter :
    DelegateAdapter<NoReviewItem, NoReviewViewHolder>(NoReviewItem::class.java) {

    /**
     * There is nothing to bind, since the placeholder has no per-item content. Payloads are
     * ignored for the same reason.
     */
    override fun bindViewHolder(
        model: NoReviewItem,
        viewHolder: NoReviewViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) = Unit

    /**
     * Inflates with the parent's context as it is, without the book card theme wrapper the
     * container adapter uses.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListItemNoReviewsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return NoReviewViewHolder(binding)
    }
}
