/*
 * Shows one offer in a RecyclerView row and passes taps on the row and on its details link to the
 * supplied callbacks. The listeners are set once in init and read boundItem, which bind replaces
 * each time the holder is reused, so a tap reports the item last bound. bind fills in the title
 * and description, then chooses which price views to show from the price variant, then applies the
 * details link, the selection mark and the background.
 */
package ru.calvovel.android.dravazo.presentation.item.dravazo

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.dravazo.R
import ru.calvovel.android.dravazo.databinding.ListItemDravaZoBinding
import ru.calvovel.android.dravazo.presentation.DravaZoListItemPrice
import ru.calvovel.android.commons.extensions.holderContext

class DravaZoViewHolder(
    private val binding: ListItemDravaZoBinding,
    private val onItemClick: (DravaZoAdapterItem) -> Unit,
    private val onMoreDetailsClick: (DravaZoAdapterItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind; the let checks ignore any tap that arrives before then.
     */
    private var boundItem: DravaZoAdapterItem? = null

    /**
     * The listeners are registered here rather than in bind, so no new listener objects are
     * created on each rebind.
     */
    init {
        binding.listItemDravaZoRoot.setOnClickListener {
            boundItem?.let {
                onItemClick.invoke(it)
            }
        }

        binding.textViewMoreDetails.setOnClickListener {
            boundItem?.let {
                onMoreDetailsClick.invoke(it)
            }
        }
    }

    fun bind(item: DravaZoAdapterItem) {
        boundItem = item

        with(binding) {
            textViewTitle.text = item.dravaZoAdapterItemModel.title
            textViewDescription.text = item.dravaZoAdapterItemModel.description
            // These are reset before the when because only Regular and Discount turn them back on;
            // without the reset, a recycled holder would keep loyalty text from its previous item
            // in the other branches.
            textViewPriceWithLoyaltyBonuses.isVisible = false
            textViewLoyaltyBonusAward.isVisible = false
            // Every branch sets the visibility of the price, before-discount, percent, first-month
            // and next-month views, so a reused row never keeps a previous variant's layout, and
            // text is written only to views made visible.
            when (val price = item.dravaZoAdapterItemModel.price) {
                is DravaZoListItemPrice.Regular -> {
                    textViewPrice.isVisible = true
                    textViewPrice.text = price.regularPriceText
                    textViewPriceBeforeDiscount.isVisible = false
                    textViewDiscountPercent.isVisible = false
                    textViewNextMonthPrice.isVisible = false
                    textViewFirstMonth.isVisible = false
                    // Loyalty views are hidden before the when and switched on here only when the
                    // item has these values.
                    price.priceWithLoyaltyBonuses?.let {
                        textViewPriceWithLoyaltyBonuses.text = it
                        textViewPriceWithLoyaltyBonuses.isVisible = true
                    }
                    price.loyaltyBonusesAward?.let {
                        textViewLoyaltyBonusAward.text = it
                        textViewLoyaltyBonusAward.isVisible = true
                    }
                }

                is DravaZoListItemPrice.Discount -> {
                    textViewPrice.isVisible = true
                    textViewPriceBeforeDiscount.isVisible = true
                    textViewDiscountPercent.isVisible = true
                    textViewPrice.text = price.priceWithDiscount
                    textViewPriceBeforeDiscount.text = price.priceWithoutDiscount
                    textViewDiscountPercent.text = price.discountPercent
                    textViewNextMonthPrice.isVisible = false
                    textViewFirstMonth.isVisible = false
                    price.priceWithLoyaltyBonuses?.let {
                        textViewPriceWithLoyaltyBonuses.text = it
                        textViewPriceWithLoyaltyBonuses.isVisible = true
                    }
                    price.loyaltyBonusesAward?.let {
                        textViewLoyaltyBonusAward.text = it
                        textViewLoyaltyBonusAward.isVisible = true
                    }
                }

                is DravaZoListItemPrice.Free -> {
                    textViewPrice.isVisible = true
                    textViewPrice.text = price.freeText
                    textViewPriceBeforeDiscount.isVisible = false
                    textViewDiscountPercent.isVisible = false
                    textViewNextMonthPrice.isVisible = false
                    textViewFirstMonth.isVisible = false
                }

                is DravaZoListItemPrice.SubscriptionFree -> {
                    textViewPrice.isVisible = true
                    textViewPrice.text = price.freeText
                    textViewPriceBeforeDiscount.isVisible = false
                    textViewDiscountPercent.isVisible = false
                    textViewFirstMonth.isVisible = true
                    textViewNextMonthPrice.text = price.nextMonthPrice
                    textViewNextMonthPrice.isVisible = true
                }

                is DravaZoListItemPrice.SubscriptionDiscount -> {
                    textViewPrice.isVisible = true
                    textViewPrice.text = price.priceWithDiscount
                    textViewPriceBeforeDiscount.isVisible = true
                    textViewPriceBeforeDiscount.text = price.priceWithoutDiscount
                    textViewDiscountPercent.isVisible = true
                    textViewDiscountPercent.text = price.discountPercent
                    textViewFirstMonth.isVisible = true
                    textViewNextMonthPrice.text = price.nextMonthPrice
                    textViewNextMonthPrice.isVisible = true
                }

                is DravaZoListItemPrice.WithoutPrice -> {
                    textViewPrice.isVisible = false
                    textViewPriceBeforeDiscount.isVisible = false
                    textViewDiscountPercent.isVisible = false
                    textViewNextMonthPrice.isVisible = false
                    textViewFirstMonth.isVisible = false
                }
            }

            textViewMoreDetails.isVisible = item.dravaZoAdapterItemModel.isMoreDetailsVisible

            // Selection drives both the check mark and the row background, so both change together
            // on rebind.
            imageViewIsSelected.isVisible = item.isSelected
            // The background is set on every bind, even when it is unchanged, so a recycled row
            // never keeps the background of its previous item.
            listItemDravaZoRoot.background = ContextCompat.getDrawable(
                holderContext(),
                when (item.isSelected) {
                    true -> R.drawable.bg_art_offer_list_item_selected_background
                    else -> R.drawable.bg_art_offer_list_item_unselected_background
                }
            )
        }
    }
}
