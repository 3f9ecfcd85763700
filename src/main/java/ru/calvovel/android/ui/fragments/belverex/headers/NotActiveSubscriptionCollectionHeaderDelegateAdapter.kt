/*
 * Binds the header shown above a subscription collection when the subscription is not active. It
 * turns an item's last active date, period pricing and book count into text on the header layout.
 * createViewHolder inflates that layout for each holder. bindViewHolder then fills it from the
 * item and sends taps on the learn-more link and the buy button to the listener. The injected date
 * format renders the grace-period date.
 */
package ru.calvovel.android.ui.fragments.belverex.headers

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import java.text.SimpleDateFormat
import java.util.Date
import ru.calvovel.android.R
import ru.calvovel.android.abonementexclusives.presentation.BelverexExclusivesHeaderDelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.subscription.belverex.BelverexPeriodModel
import ru.calvovel.android.subscription.belverex.BelverexPeriodMonths
import ru.calvovel.android.utils.UiUtils

internal class NotActiveSubscriptionCollectionHeaderDelegateAdapter(
    private val dateFormat: SimpleDateFormat,
    private val listener: OnNotActiveSubscriptionHeaderEventClickListener
) : DelegateAdapter<NotActiveSubscriptionCollectionHeaderDelegateAdapterItem, NotActiveSubscriptionCollectionHeaderViewHolder>(
    NotActiveSubscriptionCollectionHeaderDelegateAdapterItem::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(
            R.layout.header_subscription_collection
        )
        return NotActiveSubscriptionCollectionHeaderViewHolder(view)
    }

    override fun bindViewHolder(
        model: NotActiveSubscriptionCollectionHeaderDelegateAdapterItem,
        viewHolder: NotActiveSubscriptionCollectionHeaderViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable?>
    ) {
        // A null last active date selects the not-active text with a pluralised book count. A date
        // selects the grace-period text showing that date.
        val lastActiveDate: Long? = model.lastDateActive
        val period: BelverexPeriodModel = model.period
        val bookCollectionSize = model.bookCollectionSize

        viewHolder.binding.apply {
            // Visibility is set on every bind so that a recycled holder never keeps an earlier
            // state; the left-book card stays hidden in this state.
            llHeaderCollectionLabelTop.isVisible = true
            cvSubscriptionCollectionLeftBook.isVisible = false
            actionButton.apply {
                isVisible = true
                // A discount price of zero falls back to the generic promo title; any other value
                // is formatted into the buy text.
                if (period.discountPrice != 0) {
                    text = root.context.getString(
                        R.string.belverex_collection_buy_button_text,
                        period.discountPrice
                    )
                } else {
                    text = root.context.getString(R.string.promo_belverex_block_header_button_title)
                }
            }
            tvSubscriptionCollectionDescription.apply {
                text = BelverexExclusivesHeaderDelegateAdapter.addClickablePostfix(
                    if (lastActiveDate == null) {
                        root.context.getString(
                            R.string.belverex_collection_not_active_description,
                            root.context.resources.getQuantityString(
                                R.plurals.favourite_genre_book_count_plural,
                                bookCollectionSize,
                                bookCollectionSize
                            )
                        )
                    } else {
                        // Spaces in the formatted date become non-breaking spaces so the date
                        // never wraps across lines.
                        root.context.getString(
                            R.string.belverex_collection_grace_period_description,
                            dateFormat.format(Date(lastActiveDate)).replace(" ", "\u00A0")
                        )
                    },
                    root.context.getString(R.string.to_learn_more), root.context, listener::toLearnMore
                )
                (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = UiUtils.dpToPx(14f)
                // Without LinkMovementMethod the clickable learn-more span would not receive taps.
                movementMethod = LinkMovementMethod()
            }

            actionButton.setOnClickListener { listener.buy() }
            tvSubscriptionCollectionDiscount.apply {
                // Shown only when the discount price is below the base price, for example 299
                // against 399; equal prices hide it.
                if (period.discountPrice < period.basePrice) {
                    isVisible = true
                    // month.value picks the plural form. A one-month period passes only the price,
                    // while longer periods also pass the month count; a value of 3, for example,
                    // gives the arguments price and 3.
                    text =
                        if (period.month == BelverexPeriodMonths.MONTH_1) root.context.resources.getQuantityString(
                            R.plurals.belverex_next_period_price,
                            period.month.value,
                            period.price
                        ) else root.context.resources.getQuantityString(
                            R.plurals.belverex_next_period_price,
                            period.month.value,
                            period.price,
                            period.month.value
                        )
                } else {
                    isVisible = false
                }
            }
        }
    }

    companion object
}
