/*
 * Fills one benefit row from a LitresLandingSubscriptionInfoItem each time the row is bound. An
 * offer-button click reports the bound model's offerType to the shared listener. Visibility of the
 * button, main title and subtitle all come from the model.
 */
package ru.calvovel.android.subscription.ui.adapters.period.info

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.subscription.databinding.SubscriptionListItemInfoBinding
import ru.calvovel.android.subscription.ui.adapters.PaperOfferListener

@StabilityInferred(parameters = 0)
class LitresLandingSubscriptionInfoViewHolder(
    private val binding: SubscriptionListItemInfoBinding,
    private val listener: PaperOfferListener,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: LitresLandingSubscriptionInfoItem) {
        with(binding) {
            // The click listener is set again on every bind, so a recycled view reports the
            // current model's offerType, not an earlier one.
            buttonSubscriptionPaperOffer.setOnClickListener {
                listener.onOfferUseClick(model.offerType)
            }
            // NONE rows hide the button. In getItems, only the LITRES and CHITAY_GOROD rows can
            // send a click.
            buttonSubscriptionPaperOffer.isVisible =
                model.offerType != LandingOfferInfoType.NONE
            mainTitle.isVisible = model.isTitleVisible
            textViewSubTitle.isVisible = model.hasSubTitleRes
            imageViewIcon.setImageResource(model.icon)
            // The title string takes the books count as a format argument when one is given
            if (model.booksCount.isNotEmpty()) {
                textViewTitle.text = itemView.context.getString(model.title, model.booksCount)
            } else {
                textViewTitle.setText(model.title)
            }
            // setText is skipped when the id is 0, since resource id 0 cannot be resolved to a
            // string.
            if (model.hasSubTitleRes) {
                textViewSubTitle.setText(model.subTitle)
            }
        }
    }
}
