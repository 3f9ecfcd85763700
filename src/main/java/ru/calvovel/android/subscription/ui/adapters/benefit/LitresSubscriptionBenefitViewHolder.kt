/*
 * Benefit row whose view is a Compose container. The content is set once, when the holder is
 * created, and bind only pushes new items into a state flow that BenefitComposeContent can reach
 * through the holder.
 */
package ru.calvovel.android.subscription.ui.adapters.benefit

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableStateFlow
import ru.calvovel.android.subscription.databinding.ListItemLitresSubscriptionBenefitComposeContainerBinding
import subscriptionui.BenefitComposeContent

class LitresSubscriptionBenefitViewHolder(
    binding: ListItemLitresSubscriptionBenefitComposeContainerBinding,
    val callback: LitresSubscriptionBenefitItemCallback
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * This stays null until the first bind.
     */
    val itemState = MutableStateFlow<LitresSubscriptionBenefitItem?>(null)

    init {
        binding.root.setContent {
            BenefitComposeContent(
                viewHolder = this@LitresSubscriptionBenefitViewHolder
            )
        }
    }

    fun bind(model: LitresSubscriptionBenefitItem) {
        itemState.value = model
    }
}
