/*
 * Builds the disable-Google-Pay notice as one SpannableStringBuilder. It contains the first part,
 * a space, a tappable link text, ". ", and then the second part. Tapping the link calls the
 * Delegate's onOpenFaqDisableGooglePayClick, and LinkMovementMethod is set so the span receives
 * taps. onBind ignores the item and also attaches click listeners to the hide text and the close
 * icon.
 */
package ru.calvovel.android.belverex.fragments.subscription.holders

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.google.android.material.search.l
import fb.ChooseBooksClickListener
import ru.calvovel.android.belverex.R
import ru.calvovel.android.belverex.data.models.BelverexItem
import ru.calvovel.android.belverex.databinding.ListItemSubscriptionDisableGooglePayBinding
import ru.calvovel.android.belverex.fragments.subscription.BelverexAdapter

class BelverexDisableGooglePay(
    val listener: BelverexAdapter.Delegate,
    view: View
) : BelverexAdapter.Holder(view) {

    val binding: ListItemSubscriptionDisableGooglePayBinding = ListItemSubscriptionDisableGooglePayBinding.bind(view)

    override fun onBind(item: BelverexItem) {
        val builder = SpannableStringBuilder()
        builder.append(context.getString(R.string.belverex_disable_google_pay_desc_part_one))
            .append(" ")

        val disableGooglePayLink = context.getString(R.string.belverex_disable_google_pay_desc_link)
        val spannedText = SpannableString(disableGooglePayLink)
        // The span covers the whole link string, from 0 to its length. With EXCLUSIVE_EXCLUSIVE,
        // text appended right after it, such as ". ", does not become part of the link.
        spannedText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.onOpenFaqDisableGooglePayClick()
            }
        },
            0, disableGooglePayLink.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.append(spannedText)
            .append(". ")
            .append(context.getString(R.string.belverex_disable_google_pay_desc_part_two))

        binding.apply {
            tvBelverexDisableGooglePayDesc.movementMethod = LinkMovementMethod.getInstance()
            tvBelverexDisableGooglePayDesc.text = builder
            // Both listeners are set again on every bind, replacing the previous ones, and each
            // receives this holder rather than the Delegate.
            tvBelverexDisableGooglePayHide.setOnClickListener(l(this@BelverexDisableGooglePay, 1))
            ivBelverexDisableGooglePayClose.setOnClickListener(ChooseBooksClickListener(this@BelverexDisableGooglePay, 0))
        }
    }
}
