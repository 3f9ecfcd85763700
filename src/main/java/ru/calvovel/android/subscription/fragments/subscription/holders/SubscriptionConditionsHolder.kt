/*
 * Renders the subscription conditions row in a promo or a non-promo variant. The two-books
 * sentence, with its tappable tail, is built once in init because it does not depend on the item.
 * onBind then uses item.promo to choose which titles and condition images are visible. It also
 * fills the one-book line, as a tappable spannable for promo items or as plain text otherwise.
 * Taps on either link go to the delegate passed at construction.
 */
package ru.calvovel.android.subscription.fragments.subscription.holders

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItem
import ru.calvovel.android.subscription.data.models.SubscriptionItemConditions
import ru.calvovel.android.subscription.databinding.ListItemSubscriptionConditionBinding
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionAdapter

/**
 * conditions Holder
 */
class SubscriptionConditionsHolder(
    val listener: SubscriptionAdapter.Delegate,
    view: View
) : SubscriptionAdapter.Holder(view) {

    val binding = ListItemSubscriptionConditionBinding.bind(view)

    init {
        val text1 = itemView.context.getString(R.string.two_books_condition)
        val text2 = itemView.context.getString(R.string.two_books_condition_recommendations)
        // The two parts are joined by one space, so text2 always occupies the last text2.length
        // characters.
        val spannableString = SpannableString(String.format("%s %s", text1, text2))


        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(widget:View) {
                listener.onChooseCollentionBooksClick()
            }

            // Keeps the link colouring from the superclass but drops the underline.
            override fun updateDrawState(ds:TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        // Example: a text1 of 10 characters and a text2 of 5 give a 16-character string, so the
        // span covers indices 11 to 16, exactly text2.
        spannableString.setSpan(clickableSpan1, spannableString.length - text2.length, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.twoBooksCondition.text = spannableString
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        binding.twoBooksCondition.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onBind(item: LitresSubscriptionItem) {
        item as SubscriptionItemConditions

        // Each view is set both ways on every bind, so a recycled holder never keeps the
        // visibility of the previous item's variant.
        itemView.findViewById<TextView>(R.id.tv_benefits_belverex_title)!!.visibility = if (!item.promo) View.VISIBLE else View.GONE
        itemView.findViewById<TextView>(R.id.tv_promo_more_than_subscription_description)!!.visibility = if (item.promo) View.VISIBLE else View.GONE
        itemView.findViewById<TextView>(R.id.tv_promo_more_than_subscription_title)!!.visibility = if (item.promo) View.VISIBLE else View.GONE

        itemView.findViewById<ImageView>(R.id.iv_one_book_belverex_condition)!!.visibility = if (item.promo) View.GONE else View.VISIBLE
        itemView.findViewById<View>(R.id.iv_one_book_belverex_condition_background)!!.visibility = if (item.promo) View.GONE else View.VISIBLE
        itemView.findViewById<ImageView>(R.id.iv_two_books_belverex_condition)!!.visibility = if (item.promo) View.GONE else View.VISIBLE
        itemView.findViewById<View>(R.id.iv_two_books_belverex_condition_background)!!.visibility = if (item.promo) View.GONE else View.VISIBLE

        itemView.findViewById<ImageView>(R.id.iv_two_books_belverex_condition_promo)!!.visibility = if (item.promo) View.VISIBLE else View.GONE
        itemView.findViewById<ImageView>(R.id.iv_one_book_belverex_condition_promo)!!.visibility = if (item.promo) View.VISIBLE else View.GONE

        if(item.promo) {
            val one = context.getString(R.string.promo_belverex_one_book_till_600_rub_description_first_part)
            val two = context.getString(R.string.promo_belverex_one_book_till_600_rub_description_second_clickable_part)
            val three = context.getString(R.string.promo_belverex_one_book_till_600_rub_description_third_part)
            // There is no space between the clickable part and the third part, so only the first
            // separator counts in the offsets below.
            val spannableString = SpannableString(String.format("%s %s%s", one, two, three))

            // The span runs from one.length + 1 to one.length + two.length + 1; with a one of 5
            // characters and a two of 4, it covers indices 6 to 10, exactly the clickable part.
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget:View) {
                    listener.onChooseOneBookBooksClick()
                }

                override fun updateDrawState(ds:TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, one.length + 1, one.length + two.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            itemView.findViewById<TextView>(R.id.tv_one_book_till_condition_belverex)!!.movementMethod = LinkMovementMethod.getInstance()
            itemView.findViewById<TextView>(R.id.tv_one_book_till_condition_belverex)!!.text = spannableString
        } else {
            // Plain text replaces any spannable left by an earlier promo bind; the movement method
            // set there stays on the view.
            itemView.findViewById<TextView>(R.id.tv_one_book_till_condition_belverex)!!.setText(R.string.one_book_condition)
        }



    }
}
