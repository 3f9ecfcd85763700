/*
 * Shows one subscription-plan offer row: the title, an optional plan chip with advantage lines,
 * the price texts, and a selected marker with a matching background. bind stores the item first
 * and then fills the views in a fixed order. The click listener is set once in init and reads that
 * stored item, so clicks report the last bound item. Plan views are filled only when the model
 * carries a maximum subscription plan, and that plan's type selects the UI model.
 */
package ru.calvovel.android.dravazo.presentation.item.buysubscription

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.dravazo.R
import ru.calvovel.android.dravazo.databinding.ListItemBuySubscriptionPlanDravaZoBinding
import ru.calvovel.android.dravazo.presentation.DravaZoListItemPrice
import ru.calvovel.android.dravazo.presentation.item.dravazo.BuySubscriptionPlanAdapterItem
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.design.getResourceFromAttribute
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.visible
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType

class BuySubscriptionOfferViewHolder(
    private val binding: ListItemBuySubscriptionPlanDravaZoBinding,
    private val onItemClick: (BuySubscriptionPlanAdapterItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * bind sets this; a click before the first bind would throw because the lateinit is still
     * uninitialized.
     */
    private lateinit var item: BuySubscriptionPlanAdapterItem

    init {
        binding.listItemDravaZoRoot.setOnClickListener {
            onItemClick(item)
        }
    }

    fun bind(item: BuySubscriptionPlanAdapterItem) {
        this.item = item
        val dravaZoModel = item.buySubscriptionPlanAdapterItemModel
        binding.apply {
            textViewTitle.text = dravaZoModel.title
            val maximumSubscriptionPlan = item.buySubscriptionPlanAdapterItemModel.maximumSubscriptionPlan
            // When maximumSubscriptionPlan is null, this whole block is skipped and the chip and
            // advantage views are left untouched.
            maximumSubscriptionPlan?.let {
                val uiModel = SubscriptionPlanUiType.getUiModelFromDomain(it.subscriptionPlanType)
                // The chip shows the maximum-plan string whatever plan type the UI model came
                // from.
                textViewPlanChip.setText(R.string.subscription_plan_type_maximum)
                textViewPlanChip.visible()

                val advantage = uiModel.advantages.firstOrNull()
                advantage?.let { uiModel ->
                    uiModel.boldFirstPart?.let { boldPart ->
                        textViewAdvantageOne.text = SpannableStringBuilder().apply {
                            // Arguments are evaluated left to right. this.length reads 0 on the
                            // empty builder, then append returns the builder and its new length
                            // ends the span. For a bold part of 5 chars the span is 0..5.
                            // SPAN_INCLUSIVE_EXCLUSIVE keeps the string appended next outside the
                            // bold range.
                            setSpan(StyleSpan(Typeface.BOLD), this.length, append(boldPart).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            append(root.context.getString(uiModel.stringRes))
                        }
                    }
                }

                // The special line uses the first advantage flagged isAccent, which may be the
                // same one shown above. When none is flagged, the special text and icon are not
                // changed.
                val specialAdvantage = uiModel.advantages.firstOrNull { it.isAccent }
                specialAdvantage?.stringRes?.let { accentStringResId ->
                    textViewAdvantageSpecial.setText(accentStringResId)
                    textViewAdvantageSpecial.visible()
                    imageViewIconSpecial.visible()
                }
            }

            // Only Regular and SubscriptionFree write to the price views; the other kinds fall
            // through to Unit.
            when (val price = item.buySubscriptionPlanAdapterItemModel.price) {
                is DravaZoListItemPrice.Regular -> {
                    textViewPrice.text = price.regularPriceText
                    // The color comes from the theme attribute colorContentPrimary, which is first
                    // resolved to a resource id.
                    textViewPrice.setTextColor(
                        holderContext().getColorStateList(holderContext().getResourceFromAttribute(R.attr.colorContentPrimary))
                    )
                    // Regular hides textViewNextMonths, and SubscriptionFree makes it visible
                    // again, so after a Regular bind it does not stay hidden.
                    textViewNextMonths.gone()
                }
                is DravaZoListItemPrice.SubscriptionFree -> {
                    textViewPrice.text = price.freeText
                    textViewNextMonths.text = price.nextMonthPrice
                    textViewNextMonths.isVisible = true
                }
                is DravaZoListItemPrice.Discount -> Unit
                is DravaZoListItemPrice.Free -> Unit
                is DravaZoListItemPrice.SubscriptionDiscount -> Unit
                is DravaZoListItemPrice.WithoutPrice -> Unit
            }

            // Marker and background are both driven by isSelected, so they agree after each bind.
            imageViewIsSelected.isVisible = item.isSelected

            listItemDravaZoRoot.background = ContextCompat.getDrawable(
                holderContext(),
                if (item.isSelected) {
                    R.drawable.bg_art_offer_list_item_selected_background
                } else {
                    R.drawable.bg_art_offer_list_item_unselected_background
                }
            )
        }
    }

}
