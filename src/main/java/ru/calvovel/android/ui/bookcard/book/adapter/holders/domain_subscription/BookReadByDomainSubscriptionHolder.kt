/*
 * Renders a button for reading or listening to a book through a subscription. Its styling is
 * applied at bind time from SubscriptionHelper lookups, each keyed with "any". Clicks go to
 * ReadByDomainClickListener, which is set once in init. The base BookItemWithResourceHolder reads
 * the button's background, text color, leading drawable and text through getBookItemResources and
 * getText.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.domain_subscription

import android.view.View

import androidx.core.content.ContextCompat

import ru.calvovel.android.R
import ru.calvovel.android.commons.views.CenterIconButtonView
import ru.calvovel.android.databinding.ItemBookReadByDomainSubscriptionBinding
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemWithResourceHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ReadByDomainSubscriptionBookItem
import ru.calvovel.android.utils.SubscriptionHelper

class BookReadByDomainSubscriptionHolder(delegate: BookItemsAdapter.Delegate, view: View) :
    BookItemWithResourceHolder(delegate, view) {

    private val binding: ItemBookReadByDomainSubscriptionBinding = ItemBookReadByDomainSubscriptionBinding.bind(view)

    private val readBySubscriptionButton:CenterIconButtonView = binding.bookCardReadBySubscription

    init {
        readBySubscriptionButton.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.white
            )
        )
        readBySubscriptionButton.setOnClickListener(ReadByDomainClickListener(delegate))
    }

    /**
     * The values are read from the live button, so they reflect whatever the last onBind applied.
     */
    override fun getBookItemResources(): BookItemResources {
        return BookItemResources(
            binding.bookCardReadBySubscription.background,
            binding.bookCardReadBySubscription.currentTextColor,
            binding.bookCardReadBySubscription.compoundDrawables[0]
        )
    }

    override fun getText(): CharSequence {
        return binding.bookCardReadBySubscription.text
    }

    override fun onBind(item: BookItem) {
        val subscription = item as ReadByDomainSubscriptionBookItem
        val readLogoRes = SubscriptionHelper.getBookCardDetailsLogoDrawable("any")
        // Here -1 means the helper returned no drawable, and the icon from any earlier bind is
        // then left as it was.
        if (readLogoRes != -1) {
            readBySubscriptionButton.setCompoundDrawablesWithIntrinsicBounds(readLogoRes, 0, 0, 0)
            // The relative setter is also called with the same logo, so it sits at the start edge
            // in right-to-left layouts too.
            readBySubscriptionButton.setCompoundDrawablesRelativeWithIntrinsicBounds(readLogoRes, 0, 0, 0)
        }
        val buyBtnBackgroundRes = SubscriptionHelper.getButtonBackground("any")
        // Without a background drawable the button falls back to a plain subscription color from
        // the same helper.
        if (buyBtnBackgroundRes != -1) {
            readBySubscriptionButton.background = ContextCompat.getDrawable(
                itemView.context,
                buyBtnBackgroundRes
            )
        } else {
            readBySubscriptionButton.setBackgroundColor(SubscriptionHelper.getSubscriptionColor(itemView.context, "any"))
        }
        // The returned value is used directly as a color resource id for ContextCompat.getColor.
        val textRes = SubscriptionHelper.getButtonTextColor("any")
        readBySubscriptionButton.setTextColor(
            ContextCompat.getColor(
                context,
                textRes
            )
        )
        // isAudio selects the listen label, and any other item gets the read label.
        if (subscription.isAudio) {
            readBySubscriptionButton.setText(R.string.megafon_subscription_listen)
        } else {
            readBySubscriptionButton.setText(R.string.megafon_subscription)
        }
    }

    companion object {
        const val viewType = 0
    }
}
