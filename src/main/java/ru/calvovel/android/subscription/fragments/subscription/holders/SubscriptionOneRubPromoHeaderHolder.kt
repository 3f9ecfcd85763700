/*
 * Binds the promo header row. Its look depends on four flags in SubscriptionPromoOneRubHeader:
 * expanded, fullExpanded, bottomSheet and whether the screen is a tablet. The same action button
 * first asks the OnPromoListener to expand the header, and once the header is expanded it starts a
 * subscription purchase through the Delegate. Every view is looked up again on each bind, and
 * every visibility, text, image and margin is set in both states, so a recycled row never keeps
 * state from an earlier item.
 */
package ru.calvovel.android.subscription.fragments.subscription.holders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.button.MaterialButton

import ru.calvovel.android.commons.extensions.dpToPx
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItem
import ru.calvovel.android.subscription.data.models.SubscriptionPromoOneRubHeader
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionAdapter

class SubscriptionOneRubPromoHeaderHolder(
        view: View,
        val listener: SubscriptionAdapter.OnPromoListener?,
        val subscriptionListener: SubscriptionAdapter.Delegate,
        val isTablet: Boolean
) : SubscriptionAdapter.Holder(view) {

    override fun onBind(item: LitresSubscriptionItem) {
        val header = item as SubscriptionPromoOneRubHeader

        // On a tablet the button stays visible and only its label changes between the two states;
        // on a phone the button is hidden once the header is expanded.
        if (isTablet) {
            if (!header.expanded) {
                itemView.findViewById<MaterialButton>(R.id.btn_header_promo_belverex)!!.setText(R.string.get_label)
            } else {
                itemView.findViewById<MaterialButton>(R.id.btn_header_promo_belverex)!!.setText(R.string.promo_belverex_three_books_for_free)
            }
        } else {
            itemView.findViewById<MaterialButton>(R.id.btn_header_promo_belverex)!!.setVisibility(if (!header.expanded) View.VISIBLE else View.GONE)
        }
        // Reads header.expanded when the click happens, from the item captured at bind time. A
        // rebind replaces this listener.
        itemView.findViewById<MaterialButton>(R.id.btn_header_promo_belverex)!!.setOnClickListener {
            // listener is nullable, so a click on a collapsed header does nothing when no promo
            // listener was given.
            if (header.expanded) subscriptionListener.onBuySubscriptionClick() else listener?.onExpand()
        }

        itemView.findViewById<TextView>(R.id.tv_each_month_you_get_promo_belverex)!!.setVisibility(if (header.expanded) View.VISIBLE else View.GONE)

        val separator = itemView.findViewById<View>(R.id.v_top_belverex_promo_separator)
        // A safe cast, so a separator without margin params is left alone and the margin lines
        // below are skipped through params?.
        val params = separator?.layoutParams as? ViewGroup.MarginLayoutParams
        val topEndImage = itemView.findViewById<ImageView>(R.id.iv_top_end_book_promo)
        // The margin and image are changed only when the top-end image exists in the inflated
        // layout.
        topEndImage?.let {
            if (header.fullExpanded) {
                params?.topMargin = 0
                topEndImage.setImageResource(R.drawable.ic_top_end_book_belverex_promo)
            } else {
                // The collapsed state uses DEFAULT_HEADER_TOP_MARGIN, 20 dp, turned into pixels
                // for the current screen density.
                params?.topMargin = itemView.context.dpToPx(DEFAULT_HEADER_TOP_MARGIN)
                topEndImage.setImageResource(R.drawable.ic_end_top_full_book_promo)
            }
        }


        // Changing layoutParams in place does not trigger a new layout by itself, so this makes
        // the new top margin take effect.
        separator?.requestLayout()

        itemView.findViewById<View>(R.id.ivClose)!!.setOnClickListener { listener?.close() }
        // The close button and the top strip are shown only when the header appears inside a
        // bottom sheet.
        itemView.findViewById<ImageView>(R.id.ivClose)!!.setVisibility(if (header.bottomSheet) View.VISIBLE else View.GONE)
        itemView.findViewById<View>(R.id.view_top_bottom_sheet)!!.setVisibility(if (header.bottomSheet) View.VISIBLE else View.GONE)
    }

    companion object {
        const val DEFAULT_HEADER_TOP_MARGIN = 20f
    }


}
