/*
 * Creates and binds loyalty bonus rows for the delegate adapter. Each holder wraps a
 * LoyaltyBonusBinder and receives the participation click callback. When
 * isAdapterPromoNextBookActive is true, every created row is stretched to the parent's height;
 * otherwise it keeps the height from its layout.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.loyalty

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemLoyaltyBonusBinding
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal class LoyaltyBonusAdapter(
    private val onClickParticipationLoyaltyProgram: () -> Unit,
    private val isAdapterPromoNextBookActive: Boolean = false,
) : DelegateAdapter<LoyaltyBonusItem, LoyaltyBonusViewHolder>(LoyaltyBonusItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListItemLoyaltyBonusBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        if (isAdapterPromoNextBookActive) {
            // layoutParams is not null here, because inflating with a parent creates params from
            // that parent even when attachToRoot is false. The height is changed before
            // RecyclerView attaches the row.
            binding.root.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        return LoyaltyBonusViewHolder(binding, onClickParticipationLoyaltyProgram)
    }

    override fun bindViewHolder(
        model: LoyaltyBonusItem,
        viewHolder: LoyaltyBonusViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every change redraws the whole block.
        viewHolder.bind(model)
    }
}
