/*
 * Fills the summary row from a SummaryItem: book count, base price, optional deduction rows for
 * sale, account and bonus, the final price and the action button. The final price is basePrice
 * minus the three deductions. For GooglePlayPaymentItem it instead hides the account and bonus
 * rows, shows an info line and uses inAppPrice as the final text. Every optional row sets its
 * visibility in both branches, so recycled views keep no stale state.
 */
@file:JvmName("OrderListAdapterKt")

package ru.calvovel.android.ui.purchase.order

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import ru.calvovel.android.R
import ru.calvovel.android.ui.purchase.order.payment_types.CardPaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.GooglePlayPaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.PhonePaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.SberOnlinePaymentItem
import ru.calvovel.android.utils.getFormattedPriceWithDot

fun bindSummary(
    orderItem: SummaryItem,
    delegate: OrderListAdapter.Delegate,
    tvBookCount: TextView,
    tvPrice: TextView,
    saleLayout: View,
    tvSale: TextView,
    litresAccountLayout: View,
    tvLitresAccount: TextView,
    litresBonusLayout: View,
    tvLitresBonus: TextView,
    tvLitresBonusInfo: TextView,
    tvFinalPrice: TextView,
    tvGooglePlayInfo: TextView,
    btnAction: MaterialButton
) {
    btnAction.setOnClickListener { delegate.onPayClick() }

    val context = tvBookCount.context

    // Exactly one book uses a fixed string; any other count, zero included, goes through the
    // plural resource with the count as format argument, so 3 yields the plural form for 3.
    if (orderItem.bookCount == 1) {
        tvBookCount.setText(R.string.search_text_item_book)
    } else {
        tvBookCount.text = context.resources
            .getQuantityString(R.plurals.book_sequence, orderItem.bookCount, orderItem.bookCount)
    }
    tvPrice.text = getFormattedPriceWithDot(orderItem.basePrice)
    // Only positive amounts are shown, prefixed with an en dash so they read as deductions; a sale
    // of 50 shows as the dash followed by the formatted 50.
    if (orderItem.sale > 0f) {
        saleLayout.visibility = View.VISIBLE
        tvSale.text = String.format("\u2013%s", getFormattedPriceWithDot(orderItem.sale))
    } else {
        saleLayout.visibility = View.GONE
    }

    if (orderItem.account > 0f) {
        litresAccountLayout.visibility = View.VISIBLE
        tvLitresAccount.text =
            String.format("\u2013%s", getFormattedPriceWithDot(orderItem.account))
    } else {
        litresAccountLayout.visibility = View.GONE
    }

    if (orderItem.account > 0f) {
        litresAccountLayout.visibility = View.VISIBLE
        tvLitresAccount.text =
            String.format("\u2013%s", getFormattedPriceWithDot(orderItem.account))
    } else {
        litresAccountLayout.visibility = View.GONE
    }

    // The bonus row also toggles the info text, whose content is set further down.
    if (orderItem.bonus > 0f) {
        litresBonusLayout.visibility = View.VISIBLE
        tvLitresBonus.text =
            String.format("\u2013%s", getFormattedPriceWithDot(orderItem.bonus))
        tvLitresBonusInfo.visibility = View.VISIBLE
    } else {
        litresBonusLayout.visibility = View.GONE
        tvLitresBonusInfo.visibility = View.GONE
    }

    // Example: basePrice 300, sale 50, account 100 and bonus 20 give 130; no lower bound is
    // applied, so deductions above basePrice give a negative total.
    val summaryBonus = orderItem.basePrice - orderItem.sale - orderItem.account - orderItem.bonus
    tvFinalPrice.text = getFormattedPriceWithDot(summaryBonus)
    val colorState =
        ContextCompat.getColorStateList(context, R.color.india_green)
    // The tint is applied on every bind, whatever the payment type.
    btnAction.backgroundTintList = colorState
    // Hidden by default; only the GooglePlayPaymentItem branch shows it.
    tvGooglePlayInfo.visibility = View.GONE
    tvLitresBonusInfo.text = Html.fromHtml(context.getString(R.string.twenty_percent_sale))

    // Picks the button label by payment type; a PhonePaymentItem without a phone gets to_payment,
    // and any type not listed falls to else.
    when (val paymentItem = orderItem.paymentItem) {
        is CardPaymentItem -> {
            btnAction.setText(R.string.pay)
        }
        is PhonePaymentItem -> {
            if (paymentItem.phone.isNullOrEmpty()) {
                btnAction.setText(R.string.to_payment)
            } else {
                btnAction.setText(R.string.pay)
            }
        }
        is SberOnlinePaymentItem -> {
            btnAction.setText(R.string.pay_by_sber_online)
        }
        is GooglePlayPaymentItem -> {
            // Divided in double and rounded once to float, so a matching price compares equal.
            val rubPrice = (orderItem.inappPriceValue / OrderListAdapter.FULL_ONE_ITEM_OF_CURRENCY.toDouble()).toFloat()
            // Exact float equality: inappPriceValue 199_000_000 becomes 199.0f and matches
            // basePrice 199f, giving the "same" text; otherwise inAppPrice is inserted into the
            // message.
            if (rubPrice == orderItem.basePrice) {
                tvGooglePlayInfo.text = Html.fromHtml(context.getString(R.string.google_play_payment_info_same))
            } else {
                tvGooglePlayInfo.text = Html.fromHtml(
                    context.getString(R.string.google_play_payment_info, paymentItem.inAppPrice)
                )
            }
            // These lines override the visibilities set above, so the rows stay hidden even when
            // account or bonus is positive, and the final price shows the inAppPrice string
            // instead of the computed total.
            litresAccountLayout.visibility = View.GONE
            litresBonusLayout.visibility = View.GONE
            tvLitresBonusInfo.visibility = View.GONE
            tvGooglePlayInfo.visibility = View.VISIBLE
            tvFinalPrice.text = orderItem.inAppPrice
            btnAction.setText(R.string.pay)
        }
        else -> {
            btnAction.setText(R.string.to_payment)
        }
    }
}
