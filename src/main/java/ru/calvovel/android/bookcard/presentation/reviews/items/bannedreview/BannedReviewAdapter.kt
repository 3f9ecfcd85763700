/*
 * Supplies the delegate that turns BannedReviewItem entries of the review list into rows. It
 * inflates one layout and hands the shared action callback to each view holder it creates.
 */
package ru.calvovel.android.bookcard.presentation.reviews.items.bannedreview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemBannedReviewBinding
import ru.calvovel.android.bookcard.domain.generator.review.BannedReviewItem
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewAction
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BannedReviewAdapter(
    private val action: (ReviewAction) -> Unit
) : DelegateAdapter<BannedReviewItem, BannedReviewViewHolder>(BannedReviewItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListItemBannedReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannedReviewViewHolder(binding, action)
    }

    /**
     * Left empty because the row shows no per-item data; its only behavior, the click, is wired
     * once when the holder is created.
     */
    override fun bindViewHolder(
        model: BannedReviewItem,
        viewHolder: BannedReviewViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {}

}
