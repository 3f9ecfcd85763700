/*
 * Subscription policy row holder plus a shared helper that writes the policy text into a TextView.
 * The helper joins the policy wording and the offer wording with a space. It makes only the offer
 * part clickable, and a tap calls the given lambda. The holder runs the helper once, at
 * construction, with the belverex wording and the delegate's detail conditions callback.
 */
package ru.calvovel.android.belverex.fragments.subscription.holders

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import ru.calvovel.android.belverex.data.models.BelverexItem
import ru.calvovel.android.belverex.databinding.ListItemSubscriptionPolicyBinding
import ru.calvovel.android.belverex.fragments.subscription.BelverexAdapter
import ru.calvovel.android.strings.R

class SubscriptionPolicyHolder(listener: BelverexAdapter.Delegate, view: View) :
    BelverexAdapter.Holder(view) {

    /**
     * Policy text is built once per holder, as it takes nothing from the item; the belverex
     * wording is always used here.
     */
    val binding = ListItemSubscriptionPolicyBinding.bind(view).also {
        bindPolicyText(it.subscriptionPolicyText, true, listener::onDetailConditionsClick)
    }

    override fun onBind(item: BelverexItem) {
        //nothing
    }

    companion object {
        fun bindPolicyText(textView: TextView, isBelverex: Boolean, listener: () -> Unit) {
            // isBelverex picks between the belverex and the litres policy string.
            val policy = textView.context.getString((if (isBelverex) R.string.subscription_policy else R.string.litres_subscription_policy))
            val policyOffer = textView.context.getString(R.string.subscription_policy_offer)
            val policyText = "%s %s".format(policy, policyOffer)

            val spannableString = SpannableString(policyText)
            val offerSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the link colour set by super but drops the underline.
                    ds.isUnderlineText = false
                }
            }
            // The span covers the last policyOffer.length characters, which are the offer words.
            // With a 12-character policy and a 5-character offer, the text is 18 characters long
            // and the span runs from 13 to 18.
            spannableString.setSpan(
                offerSpan,
                spannableString.length - policyOffer.length,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = spannableString
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
