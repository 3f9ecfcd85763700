/*
 * Creates and binds holders for promo container items. It passes the promo listener and the
 * generic book click listener on to each holder, so the nested list that the holder builds can
 * report clicks.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.promoslider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListHorizontalPromoContainerBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal class BonusAndPromoContainerAdapter(
    private val promoListener: PromoNextBookAdapter.PromoItemListener,
    private val genericBookItemClickListener: GenericBookItemClickListener,
) : DelegateAdapter<PromoContainerItem, BonusAndPromoContainerHolder>(PromoContainerItem::class.java) {
    override fun createViewHolder(
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        // Inflation uses the parent context directly, with attachToRoot false because the
        // RecyclerView attaches the view itself.
        return BonusAndPromoContainerHolder(
            binding = ListHorizontalPromoContainerBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false,
            ),
            promoListener = promoListener,
            genericBookItemClickListener = genericBookItemClickListener,
        )
    }

    override fun bindViewHolder(
        model: PromoContainerItem,
        viewHolder: BonusAndPromoContainerHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        // Payloads are ignored, so any change resubmits the whole nested list.
        viewHolder.bind(model = model)
    }
}
