/*
 * Binds the purchase button row of the subscription list, switching between a promo look and a
 * regular priced look depending on whether the period's discount price is zero. The click listener
 * is attached once at construction and always calls the delegate's buy action, while onBind only
 * restyles the button. A recycled holder keeps the previous item's layout changes, so each branch
 * of onBind sets the text, bottom margin, width and background again.
 */
package ru.calvovel.android.subscription.fragments.subscription.holders

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ru.calvovel.android.commons.extensions.dpToPx
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItem
import ru.calvovel.android.subscription.data.models.SubscriptionItemActivateSubscription
import ru.calvovel.android.subscription.databinding.ListTemSubscriptionActionBinding
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionAdapter

class SubscriptionActivateActionHolder(listener: SubscriptionAdapter.Delegate,
                                       view: View) : SubscriptionAdapter.Holder(view) {

    companion object {
        const val DEFAULT_BOTTOM_MARGIN = 8f
        const val PROMO_BOTTOM_MARGIN = 2f
    }

    val binding = ListTemSubscriptionActionBinding.bind(view)
    private val button = binding.btnBelverexActionButton
    /**
     * Width from the inflated layout, captured before any bind changes it, so the regular branch
     * can restore it after a promo bind resized the button.
     */
    private val defaultButtonWidth = button.layoutParams.width

    init {
        binding.btnBelverexActionButton.setOnClickListener { listener.onBuySubscriptionClick() }
    }

    override fun onBind(item: LitresSubscriptionItem) {
        // Smart cast; binding any other item type to this holder throws ClassCastException.
        item as SubscriptionItemActivateSubscription
        // A zero discount price selects the promo text, the smaller bottom margin and a colored
        // row background; any other price shows the priced label on a transparent row.
        if (item.period.discountPrice == 0) {
            button.text = context.getString(R.string.promo_belverex_three_books_for_free)
            (button.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = context.dpToPx(
                PROMO_BOTTOM_MARGIN
            )
            itemView.setBackgroundColor(ContextCompat.getColor(
                context, R.color.belverex_promo_button_background
            ))
            // The promo branch picks its own width; the regular branch restores the layout width.
            if (item.isTablet) {
                button.layoutParams.width = context.resources.getDimension(
                    R.dimen.promo_subscription_button_width).toInt()
            } else {
                button.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        } else {
            button.text = context.getString(
                R.string.buy_belverex, item.period.discountPrice
            )
            (button.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = context.dpToPx(
                DEFAULT_BOTTOM_MARGIN)
            button.layoutParams.width = defaultButtonWidth
            itemView.setBackgroundColor(ContextCompat.getColor(
                context, R.color.transparent
            ))
        }
    }
}
