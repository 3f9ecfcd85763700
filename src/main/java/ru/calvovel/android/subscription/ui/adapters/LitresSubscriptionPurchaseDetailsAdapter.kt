/*
 * Renders one purchase-details row whose content depends on the item's landing state. With an
 * active subscription it shows the congratulations block and hides the price description. In every
 * other state the description is shown. The two purchasable states fill it with a price text. All
 * remaining states instead build a "manage in profile" line whose tail is a tappable link that
 * calls the listener. Text colours are fixed once, when a holder is created, from the constructor
 * flag. Visibility, text and bottom padding are set again on every bind from the item.
 */
package ru.calvovel.android.subscription.ui.adapters

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.databinding.SubscriptionListItemPurchaseDetailsBinding
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionLandingState
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionPurchaseDetailsItem

/**
 * The listener is only invoked from the profile link. staticTextColor chooses between fixed white
 * text and the theme's primary content colour.
 */
class LitresSubscriptionPurchaseDetailsAdapter(
   val listener: OnPurchaseLitresSubscriptionDetailsClickedListener,
   private val staticTextColor: Boolean = true,
   ) : DelegateAdapter<LitresSubscriptionPurchaseDetailsItem, LitresSubscriptionPurchaseDetailsAdapter.LitresSubscriptionPurchaseDetailsHolder>(
    LitresSubscriptionPurchaseDetailsItem::class.java
) {
    /**
     * Colours depend only on the adapter's flag, not on the item, so they are applied once here
     * rather than on each bind. Every holder created by one adapter gets the same colour.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val holder = LitresSubscriptionPurchaseDetailsHolder(parent.inflate(R.layout.subscription_list_item_purchase_details))

        val textColor = if (staticTextColor) {
            ContextCompat.getColor(parent.context, R.color.white)
        } else {
            parent.context.resolveColorInt(R.attr.colorContentPrimary)
        }

        holder.binding.auxTvCongratsYouHaveSubscription.setTextColor(textColor)
        holder.binding.tvSubscriptionPurchaseDescription.setTextColor(textColor)
        holder.binding.tvYouCanManageInProfile.setTextColor(textColor)

        return holder
    }

    override fun bindViewHolder(
        model: LitresSubscriptionPurchaseDetailsItem,
        viewHolder: LitresSubscriptionPurchaseDetailsHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Exactly one of the congratulations block and the description is visible, because both
        // checks test the same state with opposite results.
        viewHolder.binding.clUserHasSubscription.isVisible =
            model.litresSubscriptionLandingState == LitresSubscriptionLandingState.ACTIVE_SUBSCRIPTION
        viewHolder.binding.tvSubscriptionPurchaseDescription.isVisible =
            model.litresSubscriptionLandingState != LitresSubscriptionLandingState.ACTIVE_SUBSCRIPTION
        when (model.litresSubscriptionLandingState) {
            LitresSubscriptionLandingState.SUBSCRIPTION_AVAILABLE,
            LitresSubscriptionLandingState.PROLONG_AVAILABLE -> {
                // A duration above one selects a plural form and passes price and then duration as
                // format arguments. For example, duration 3 picks the quantity-3 form. A duration
                // of one or less uses the single-month string with the price as text.
                viewHolder.binding.tvSubscriptionPurchaseDescription.text = if (model.duration > 1) {
                    viewHolder.holderContext().resources.getQuantityString(
                        R.plurals.litres_subcription_several_months_purchase_price_description,
                        model.duration,
                        model.price,
                        model.duration
                    )
                } else {
                    viewHolder.holderContext().getString(
                        R.string.subscription_purchasing_explanation,
                        model.price.toString()
                    )
                }
            }
            else -> {
                val cantYouCantManage = viewHolder.holderContext()
                    .getString(R.string.subscription_you_can_manage)
                val manageInProfile = viewHolder.holderContext()
                    .getString(R.string.subscription_in_profile)

                // The format only joins the two strings with one space, so the fixed locale just
                // keeps the join independent of the device locale.
                val text = String.format(
                    Locale.US,
                    "%s %s", cantYouCantManage, manageInProfile
                )
                val spannableString = SpannableString(text)
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        listener.openProfileScreen()
                    }

                    // Drawing with the paint's link colour makes the span take the colour set
                    // through setLinkTextColor below, and the link is not underlined.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ds.linkColor
                        ds.isUnderlineText = false
                    }
                }
                // The span covers the last manageInProfile.length characters, which is exactly the
                // second string because it is appended last. For example, "A" + " " + "BC" has
                // length 4, so the span runs from 2 to 4.
                spannableString.setSpan(
                    clickableSpan,
                    spannableString.length - manageInProfile.length,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                viewHolder.binding.tvYouCanManageInProfile.apply {
                    setLinkTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.united_national_blue
                        )
                    )
                    // Without this movement method the TextView would not dispatch taps to the
                    // ClickableSpan, and openProfileScreen would never be called.
                    movementMethod = LinkMovementMethod.getInstance()
                    setText(spannableString)
                }
            }
        }

        // getDimension returns pixels as a float, which toInt truncates. Only the bottom padding
        // follows the item; the other sides keep their current values.
        viewHolder.binding.root.setPadding(
            viewHolder.binding.root.paddingLeft,
            viewHolder.binding.root.paddingTop,
            viewHolder.binding.root.paddingRight,
            viewHolder.holderContext().resources.getDimension(model.bottomPaddingResource).toInt()
        )
    }

    class LitresSubscriptionPurchaseDetailsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = SubscriptionListItemPurchaseDetailsBinding.bind(itemView)
    }
}
