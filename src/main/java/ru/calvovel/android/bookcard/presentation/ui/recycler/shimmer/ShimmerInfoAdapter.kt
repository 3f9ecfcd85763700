/*
 * A delegate adapter that turns BookCardShimmerInfoItem models into ShimmerInfoHolder rows,
 * inflated from the info placeholder layout. bindViewHolder does nothing, so each row shows the
 * layout as inflated and the model's contents never reach the view.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.shimmer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemShimmerBooCardInfoBinding
import ru.calvovel.android.bookcard.domain.BookCardShimmerInfoItem
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class ShimmerInfoAdapter : DelegateAdapter<BookCardShimmerInfoItem, ShimmerInfoHolder>(BookCardShimmerInfoItem::class.java) {
    override fun bindViewHolder(model: BookCardShimmerInfoItem, viewHolder: ShimmerInfoHolder, payloads: List<DelegateAdapterItem.Payloadable>) {
    }

    /**
     * The view is inflated against the parent without attaching, since RecyclerView attaches the
     * returned holder's view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ShimmerInfoHolder(
        ListItemShimmerBooCardInfoBinding.inflate(
            LayoutInflater.from(parent.context.createContextWithBookcardTheme()),
            parent,
            false
        )
    )
}
