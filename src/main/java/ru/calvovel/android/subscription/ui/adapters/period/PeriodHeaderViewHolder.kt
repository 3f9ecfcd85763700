/*
 * Binds a period header, showing its HTML-formatted description only when the plan has an offer
 * and hiding it otherwise.
 */
package ru.calvovel.android.subscription.ui.adapters.period

import android.view.View
import androidx.core.text.parseAsHtml
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.subscription.databinding.ListItemPeriodHeaderBinding

class PeriodHeaderViewHolder(
    private val binding: ListItemPeriodHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(model: PeriodHeaderItem) {
        with(model.item.subscriptionPlan) {
            // Shows the description only for a non-global plan with a trial (null counts as none),
            // a promo price or a special price; a global plan with a trial stays hidden.
            if (((isTrialAvailable == true) || (promoPrice != null) || (specialPrice != null))
                && !isGlobalSubscription
            ) {
                binding.textViewDescription.visibility = View.VISIBLE
                binding.textViewDescription.text =
                    holderContext().getString(model.headerTextResId).parseAsHtml()
            } else {
                // GONE, not INVISIBLE, so the hidden description takes no space in the row.
                binding.textViewDescription.visibility = View.GONE
            }
        }
    }
}
