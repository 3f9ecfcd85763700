/*
 * Shows the pay-by-click purchase button with a price label, and picks its icon and background
 * color for each item. The uppercase label is computed once at construction from a string resource
 * in the default locale. Each bind builds the full price text from that label and chooses either
 * the subscription styling or the regular green styling. getBookItemResources reads back the
 * button's current background, text color and first compound drawable, so it reflects the last
 * bind.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.paybyclick

import android.view.View
import androidx.core.content.ContextCompat
import ru.calvovel.android.R
import ru.calvovel.android.commons.views.CenterIconButtonView
import ru.calvovel.android.databinding.ItemBookMegafonPayByClickBinding
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemWithResourceHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.MegafonPayByClickBookItem
import ru.calvovel.android.utils.BookPriceTextBuilder
import java.util.Locale

class BookMegafonPayByClickHolder(
    delegate: BookItemsAdapter.Delegate,
    view: View
) : BookItemWithResourceHolder(delegate, view) {
    /**
     * Assigned in the init block rather than inline, so the getters and onBind depend on that
     * block having run.
     */
    private val binding: ItemBookMegafonPayByClickBinding
    private val payByClickButton: CenterIconButtonView
    private val upperCaseLabel: String

    override fun getText(): CharSequence {
        return binding.bookMegafonPayByClick.text
    }

    /**
     * This passes a real drawable: index 0 of compoundDrawables, which is the left slot.
     */
    override fun getBookItemResources(): BookItemResources
        = BookItemResources(
            binding.bookMegafonPayByClick.background,
            binding.bookMegafonPayByClick.currentTextColor,
            binding.bookMegafonPayByClick.compoundDrawables[0]
        )

    override fun onBind(item: BookItem) {
        val megafonItem = item as MegafonPayByClickBookItem
        payByClickButton.text = BookPriceTextBuilder().also { builder ->
            builder.setStartText(upperCaseLabel).setPrice(megafonItem.price)
            // The base price is added only when the item is discounted. For example, price 99 with
            // basePrice 149 shows both prices, while equal prices show just the price.
            if (megafonItem.price < megafonItem.basePrice) {
                builder.setBasePrice(megafonItem.basePrice)
            }
        }.build(context)

        val payByClickDrawable: Int
        val payByClickBackgroundColor: Int

        // Item covered by a matching subscription gets the subscription icon and color
        if ((megafonItem.subscriptionType == 1 && !megafonItem.isAudio || megafonItem.subscriptionType == 3
                && megafonItem.isAudio) && megafonItem.bySubscription
        ) {
            // && binds tighter than ||, so this branch needs bySubscription together with either
            // type 1 on a non-audio item or type 3 on an audio item. Type 3 on a non-audio item
            // falls through to the else branch.
            payByClickDrawable = R.drawable.icon_megafon_pbc_bookcard
            payByClickBackgroundColor = ContextCompat.getColor(
                context,
                R.color.megafon_pay_by_click_bookcard_color_button
            )
        } else {
            payByClickDrawable = R.drawable.label_megafon_pay_by_click
            payByClickBackgroundColor =
                ContextCompat.getColor(context, R.color.megafon_green)
        }
        payByClickButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
            payByClickDrawable,
            defaultValue,
            defaultValue,
            defaultValue
        )
        payByClickButton.setBackgroundColor(payByClickBackgroundColor)
    }

    init {
        binding = ItemBookMegafonPayByClickBinding.bind(view)
        payByClickButton = binding.bookMegafonPayByClick
        upperCaseLabel = context.getString(R.string.megafon_pay_by_click).uppercase(Locale.getDefault())
        payByClickButton.setTextColor(ContextCompat.getColor(context, R.color.white))
        payByClickButton.setOnClickListener(MegafonPayByClickClickListener(delegate))
    }

    companion object {
        private const val defaultValue = 0
    }
}
