/*
 * Binds the policy text row. The policy text and the offer text are joined, and only the offer
 * part is made a clickable link. The link opens the detailed conditions through the delegate. All
 * of the work is done once, when the holder is built, so the bind step has nothing left to do.
 */
package ru.calvovel.android.subscription.fragments.subscription.holders

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItem
import ru.calvovel.android.subscription.databinding.ListItemSubscriptionPolicyBinding
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionAdapter

class SubscriptionPolicyHolder(listener: SubscriptionAdapter.Delegate, view: View)
    : SubscriptionAdapter.Holder(view) {

    companion object {
        /**
         * Kept in the companion object so other screens can put the same linked text into any
         * TextView with their own click action.
         */
        fun bindPolicyText(textView: TextView, listener: () -> Unit) {
            val policy = textView.context.getString(R.string.subscription_policy)
            val offer = textView.context.getString(R.string.subscription_policy_offer)
            // The offer text comes last after a single space. This lets the span range be worked
            // out from the end of the string.
            val spannablePlicy = SpannableString(String.format("%s %s", policy, offer))
            spannablePlicy.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener.invoke()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the link's color from the paint but drops the underline that
                    // ClickableSpan draws by default.
                    ds.isUnderlineText = false
                }
            }, spannablePlicy.length - offer.length, spannablePlicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = spannablePlicy
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    val binding = ListItemSubscriptionPolicyBinding.bind(view)

    init {
        bindPolicyText(binding.subscriptionPolicyText) {
            listener.onDetailConditionsClick()
        }
    }

    /**
     * The text never depends on the item, since it was fully bound in init.
     */
    override fun onBind(item: LitresSubscriptionItem) {
        // nothing
    }

}
