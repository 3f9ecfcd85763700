/*
 * Renders the header row of the exclusives list from a BelverexExclusivesHeaderDelegateItem.
 * Binding reads the item's grace and subscription flags and picks the subtitle and purchase-button
 * texts from them, inserting the constructor price. The companion builds the subtitle's tappable
 * learn-more postfix. Listeners are fixed at construction, so every bound header reports to the
 * same two callbacks.
 */
package ru.calvovel.android.abonementexclusives.presentation

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.extensions.inflate

class BelverexExclusivesHeaderDelegateAdapter(
    val onSubscriptionButtonClickListener: OnBelverexExclusiveButtonClickListener,
    val onMoreInfoClickListener: View.OnClickListener,
    val price: Int
) :
    DelegateAdapter<BelverexExclusivesHeaderDelegateItem, BelverexExclusivesHeaderViewHolder>((BelverexExclusivesHeaderDelegateItem::class.java))  {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BelverexExclusivesHeaderViewHolder(parent.inflate(R.layout.header_exlusives_list))
    }

    override fun bindViewHolder(
        model: BelverexExclusivesHeaderDelegateItem,
        viewHolder: BelverexExclusivesHeaderViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        with(viewHolder.binding) {
            tvExclusivesTitle.text = viewHolder.holderContext().getString(R.string.belverex_exclusives_only_for_belverex)

            // Destructuring follows the data class order: first hasGrace, then hasSubscription.
            val (hasGrace, hasSubscription) = model

            val price = price
            val context = btnPurchaseBelverex.context
            tvExclusivesSubtitle.apply {

                // Only the two agreeing cases get real text: neither flag gives the price promo
                // with a link to onMoreInfoClickListener, and both give the grace subtitle; for
                // example hasGrace=false with hasSubscription=true falls to R.string.empty.
                val newTextModel = when{
                    !hasSubscription && !hasGrace -> addClickablePostfix(
                            mainText = context.getString(R.string.belverex_exclusives_get_belverex_promo).format(price),
                            clickableText = context.getString(R.string.to_learn_more),
                            context = context,
                            action = {
                                onMoreInfoClickListener.onClick(root)
                            }
                    )
                    hasSubscription && hasGrace -> context.getString(R.string.belverex_exclusives_grace_period_subtitle)
                    else ->  context.getString(R.string.empty)
                }

                // An empty result hides the subtitle and leaves its previous text in place.
                if(newTextModel.isEmpty()){
                    visibility = View.GONE
                } else {
                    text = newTextModel
                    // LinkMovementMethod routes taps to the ClickableSpan; without it the link
                    // would not react.
                    movementMethod = LinkMovementMethod.getInstance()
                    visibility = View.VISIBLE
                    }

            }
            val (hasGrace1, hasSubscription1) = model

            btnPurchaseBelverex.apply {

                // Same flag mapping as the subtitle, with the buy label formatted with price.
                val newTextModel = when{
                    !hasSubscription1 && !hasGrace1 -> context.getString(R.string.buy_belverex).format(price)
                    hasSubscription1 && hasGrace1 -> context.getString(R.string.belverex_prolong_for)
                    else -> context.getString(R.string.empty)
                }

                // Text is set even when empty, and the button is then hidden for an empty label.
                text = newTextModel
                visibility = if(newTextModel.isEmpty()){
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // Reassigned on every bind so the listener carries this item's hasGrace value.
                setOnClickListener { onSubscriptionButtonClickListener.onClick(hasGrace1) }
            }

        }
    }

    companion object {

        /**
         * Joins the texts with one space and spans only the trailing clickableText; for example, a
         * 5-character mainText and a 4-character clickableText give length 10 and a span from 6 to
         * 10.
         */
        fun addClickablePostfix(mainText: String, clickableText: String, context: Context, action:  () -> Unit ): SpannableString {

            val spannableString = SpannableString("$mainText $clickableText")
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                   action.invoke()
                }

                // Sets only the color without calling super, so the default link color and
                // underline are not applied.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = context.resources.getColor(R.color.true_blue)
                }
            }


            spannableString.setSpan(
                clickableSpan,
                spannableString.length - clickableText.length,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannableString
        }
    }

}
