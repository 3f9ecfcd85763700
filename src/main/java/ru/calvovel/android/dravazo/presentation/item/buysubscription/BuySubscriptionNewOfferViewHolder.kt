/*
 * Shows one new-subscription offer row: the price texts, a selected marker with a matching
 * background, and one advantage line. bind stores the item and then writes each view from it. The
 * click listener is set once in init and reads that stored item, so a click reports whatever item
 * was bound last. The advantage line comes from the OPTIMAL plan's UI model, not from the item.
 */
package ru.calvovel.android.dravazo.presentation.item.buysubscription

import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.dravazo.R
import ru.calvovel.android.dravazo.databinding.ListItemBuySubscriptionNewDravaZoBinding
import ru.calvovel.android.dravazo.presentation.DravaZoListItemPrice
import ru.calvovel.android.dravazo.presentation.item.dravazo.BuySubscriptionNewAdapterItem
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.design.getResourceFromAttribute
import ru.calvovel.android.design.gone
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType

class BuySubscriptionNewOfferViewHolder(
    private val binding: ListItemBuySubscriptionNewDravaZoBinding,
    private val onItemClick: (BuySubscriptionNewAdapterItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * bind must set this before any click, because the listener reads it and an uninitialized
     * lateinit throws.
     */
    private lateinit var item: BuySubscriptionNewAdapterItem

    init {
        binding.listItemDravaZoRoot.setOnClickListener {
            onItemClick(item)
        }
    }

    /**
     * Returns the value of the final run block: Unit when an advantage with a bold part was
     * written, and null otherwise.
     */
    fun bind(item: BuySubscriptionNewAdapterItem): Unit? {
        this.item = item
        val dravaZoPrice = item.buySubscriptionNewAdapterItemModel.price
        return binding.run {
            // Only Regular and SubscriptionFree write to the price views; the other price kinds do
            // nothing.
            when (dravaZoPrice) {
                is DravaZoListItemPrice.Regular -> {
                    textViewPrice.text = dravaZoPrice.regularPriceText
                    // The color is resolved through the theme attribute, so it follows the current
                    // theme.
                    textViewPrice.setTextColor(
                        holderContext().getColorStateList(holderContext().getResourceFromAttribute(R.attr.colorContentPrimary))
                    )
                    // SubscriptionFree sets this text and shows the view again, so after a
                    // Regular bind it does not stay hidden.
                    textViewNextMonths.gone()
                }
                is DravaZoListItemPrice.SubscriptionFree -> {
                    textViewPrice.text = dravaZoPrice.freeText
                    textViewNextMonths.text = dravaZoPrice.nextMonthPrice
                    textViewNextMonths.isVisible = true
                }
                is DravaZoListItemPrice.Discount -> Unit
                is DravaZoListItemPrice.Free -> Unit
                is DravaZoListItemPrice.SubscriptionDiscount -> Unit
                is DravaZoListItemPrice.WithoutPrice -> Unit
            }

            // Marker visibility and background both follow isSelected, so the two agree after
            // every bind.
            imageViewIsSelected.isVisible = item.isSelected

            listItemDravaZoRoot.background = ContextCompat.getDrawable(
                holderContext(),
                if (item.isSelected) {
                    R.drawable.bg_art_offer_list_item_selected_background
                } else {
                    R.drawable.bg_art_offer_list_item_unselected_background
                }
            )

            // The plan type is fixed to OPTIMAL and only its first advantage is used. Nothing is
            // written when that list is empty or the advantage has no bold part.
            val advantage =
                SubscriptionPlanUiType.getUiModelFromDomain(SubscriptionPlanTypeDomain.OPTIMAL).advantages.firstOrNull()
            advantage?.let { uiModel ->
                uiModel.boldFirstPart?.let { boldPart ->
                    textViewAdvantageOne.text = SpannableStringBuilder().apply {
                        // The text is the bold part, then "+ ", then the resource string; for
                        // example, a bold part "2" gives "2+ " followed by the string. No span is
                        // set, so none of it is styled.
                        append(boldPart)
                        append("+ ")
                        append(root.context.getString(uiModel.stringRes))
                    }
                }
            }
        }
    }

}
