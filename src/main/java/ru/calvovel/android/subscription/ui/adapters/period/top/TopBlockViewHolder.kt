/*
 * Renders the top block of the period-subscription screen in one of two modes. The first is a
 * purchase button whose label, caption and offer badges depend on the button state. The second is
 * a congratulation box with a clickable profile link. bind stores the current button state in a
 * field, and the click listener set up in init reads that field when the button is tapped. bind
 * must therefore run before a tap can reach the right PeriodSubscriptionsListener callback.
 * Because holders are recycled, each bind explicitly sets the visibility of the views it relies
 * on.
 */
package ru.calvovel.android.subscription.ui.adapters.period.top

import android.content.res.Resources
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import ru.calvovel.android.commons.extensions.Link
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.extensions.makeLinks
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.databinding.ListItemTopBlockBinding
import ru.calvovel.android.subscription.domain.models.TopBlockState
import ru.calvovel.android.subscription.domain.models.redesign.TopBlockDelegateItem
import ru.calvovel.android.subscription.ui.adapters.period.PeriodSubscriptionsListener

class TopBlockViewHolder(
    private val binding: ListItemTopBlockBinding,
    private val listener: PeriodSubscriptionsListener
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the last bound button state and is read only by the click listener. It starts as
     * TryFree, so a tap before any bind calls onTryFree.
     */
    private var buttonState: TopBlockState.ButtonItem = defaultButtonState

    companion object {
        val defaultButtonState = TopBlockState.ButtonItem.TryFree
    }

    init {
        binding.buttonBuy.setOnClickListener {
            // The state is read when the tap happens, not when the listener is created. Every tap
            // therefore reflects the most recent bind.
            when (buttonState) {
                is TopBlockState.ButtonItem.TryFrom -> {
                    // buttonState is a mutable property, so Kotlin cannot smart-cast it inside the
                    // branch and an explicit cast is needed.
                    val tryFromState = (buttonState as TopBlockState.ButtonItem.TryFrom)
                    listener.onTry(tryFromState.data.count, tryFromState.data.period)
                }
                is TopBlockState.ButtonItem.TryFree -> {
                    listener.onTryFree()
                }
                is TopBlockState.ButtonItem.BuyLitresProlongation -> {
                    listener.onBuyLitresProlongation()
                }
                is TopBlockState.ButtonItem.BuyLitresSubscription -> {
                    val subscriptionInfo =
                        (buttonState as TopBlockState.ButtonItem.BuyLitresSubscription)
                    listener.onBuy(
                        false,
                        subscriptionInfo.data.promotionType,
                        subscriptionInfo.data.brandPromoId,
                        subscriptionInfo.data.isGlobalSubscription
                    )
                }
                else -> {
                }
            }
        }
    }

    private val resources: Resources
        get() = holderContext().resources

    fun bind(model: TopBlockDelegateItem) {
        when (val state = model.state) {
            is TopBlockState.ButtonItem -> {
                // Records the state so that later taps go to the callback matching the label
                // shown.
                buttonState = state

                binding.gradientBackground.background = ContextCompat.getDrawable(
                    holderContext(),
                    R.drawable.subscription_landing_top_block_gradient_sum_25,
                )

                // These three views are reset first because a recycled holder may still show the
                // congratulation box or a caption from an earlier item. The branches below then
                // turn on only what they need.
                binding.groupBuyButton.visibility = View.VISIBLE
                binding.congratulationLayout.visibility = View.GONE
                binding.textViewButtonDescription.visibility = View.GONE
                when (state) {
                    is TopBlockState.ButtonItem.BuyLitresProlongation -> {
                        binding.buttonBuy.text =
                            resources.getString(R.string.subscription_prolong)
                        binding.firstMonthOffer.visibility = View.GONE
                        binding.firstMonthOffer30.visibility = View.GONE
                        binding.textViewButtonDescription.visibility = View.VISIBLE
                        // The first month argument selects the plural form, and the next two fill
                        // the format. For example, month 3 with pricePerMonth 133.4 passes 3, then
                        // 133, then 3.
                        binding.textViewButtonDescription.text = resources.getQuantityString(
                            R.plurals.period_subscriptions_top_block_caption_grace,
                            state.data.month,
                            state.data.pricePerMonth.roundToInt(),
                            state.data.month
                        )
                    }
                    is TopBlockState.ButtonItem.BuyLitresSubscription -> {
                        // A non-global subscription shows a numeric monthly price. A global one
                        // shows the store's preformatted price string and no caption.
                        if (!state.data.isGlobalSubscription) {
                            bindProlongationPrice(state.data)
                        } else {
                            binding.buttonBuy.text =
                                resources.getString(R.string.period_subscriptions_widget_top_button_price_prolongation_without_currency,
                                    state.data.formattedInAppPrice)
                            binding.textViewButtonDescription.visibility = View.GONE
                        }
                        binding.firstMonthOffer30.visibility = View.GONE
                        binding.firstMonthOffer.visibility = View.GONE
                    }
                    // TryFree is matched by equality rather than by type, and it is the only state
                    // that shows the firstMonthOffer30 badge.
                    TopBlockState.ButtonItem.TryFree -> {
                        binding.buttonBuy.text =
                            resources.getString(R.string.period_subscriptions_widget_footer_button_free)
                        binding.firstMonthOffer.visibility = View.GONE
                        binding.firstMonthOffer30.visibility = View.VISIBLE
                    }
                    is TopBlockState.ButtonItem.TryFrom -> {
                        bindProlongationPrice(state.data)
                        binding.firstMonthOffer.visibility = View.GONE
                        binding.firstMonthOffer30.visibility = View.GONE
                    }
                    is TopBlockState.ButtonItem.None -> {
                        // Only the button group is hidden here, and the other views keep the
                        // visibility set above.
                        binding.groupBuyButton.visibility = View.GONE
                    }
                }
            }
            is TopBlockState.CongratulationBox -> {
                // The button group is hidden in this mode, so the stored state only returns to its
                // initial value.
                buttonState = defaultButtonState

                binding.firstMonthOffer30.visibility = View.GONE
                binding.groupBuyButton.visibility = View.GONE
                binding.firstMonthOffer.visibility = View.GONE
                binding.congratulationLayout.visibility = View.VISIBLE
                binding.textViewCongratulationTitle.text =
                    resources.getString(R.string.period_subscriptions_top_box_title)

                val profileAnchor = resources.getString(R.string.period_subscriptions_top_box_profile_anchor)
                // The anchor string is inserted into the full text, so the same substring can be
                // found again by makeLinks.
                val fullText = resources.getString(R.string.period_subscriptions_top_box_profile, profileAnchor)
                binding.textViewCongratulationDescription.text = fullText
                // The text must be set before this call, because makeLinks styles the anchor
                // inside the view's current text and makes a tap on it call onGoToProfile.
                binding.textViewCongratulationDescription.makeLinks(
                    Link(
                        profileAnchor,
                        color = ContextCompat.getColor(holderContext(), R.color.period_box_profile_link_color),
                        linkText = profileAnchor
                    ) to {
                        listener.onGoToProfile()
                    }
                )
            }
        }
        // The subheader is filled for every state, using the model's booksCount as the format
        // argument.
        binding.textViewSubHeader.text = holderContext().getString(R.string.subscription_800_books_podcast_one_sub, model.booksCount)
    }

    private fun bindProlongationPrice(data: TopBlockState.TopBlockStateData) {
        // Picks the first non-null value in this order: specialPrice, then promoPrice, then
        // pricePerMonth rounded to the nearest integer. For example, if specialPrice is null and
        // promoPrice is 199, the price is 199. If both are null and pricePerMonth is 249.6, the
        // price is 250.
        val price = data.specialPrice ?: data.promoPrice ?: data.pricePerMonth.roundToInt()
        binding.buttonBuy.text =
            resources.getString(R.string.period_subscriptions_widget_top_button_price_prolongation, price)
        // The caption is hidden because the price already appears in the button label.
        binding.textViewButtonDescription.visibility = View.GONE
    }
}
