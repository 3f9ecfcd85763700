/*
 * Holds one loyalty bonus row and creates its LoyaltyBonusBinder once, so click listeners are set
 * at creation and each bind only refreshes text and visibility.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.loyalty

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemLoyaltyBonusBinding

internal class LoyaltyBonusViewHolder(
    binding: ListItemLoyaltyBonusBinding,
    onClickParticipationLoyaltyProgram: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private val binder = LoyaltyBonusBinder(binding.loyaltyBonusLayout, binding.root, onClickParticipationLoyaltyProgram)

    fun bind(model: LoyaltyBonusItem) {
        binder.bind(model.data)
    }
}
