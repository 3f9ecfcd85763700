/*
 * Uses the inflated title binding's root as the row view and keeps no reference to the binding.
 */
package ru.calvovel.android.subscription.ui.adapters.benefit

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.subscription.databinding.ListItemLitresSubscriptionBenefitTitleBinding

class LitresSubscriptionBenefitTitleViewHolder(
    binding: ListItemLitresSubscriptionBenefitTitleBinding
) : RecyclerView.ViewHolder(binding.root)
