/*
 * Shows a price offer inside a root view and sets the discount badge, an optional discount group
 * and the "or with subscription" label by offer kind. Null hides the root; every other branch
 * makes the root visible and sets the visibility of each child again, so state left from an
 * earlier render is overwritten. Plain-text kinds go through showText, which hides the discount
 * views and the subscription label. The two discount kinds show the discount views only when a
 * percentage is present, and the subscription label is shown only for subscription kinds.
 */
package ru.calvovel.android.tiles.viewholder.render

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import ru.calvovel.android.pricemapper.models.PriceOffer

class PriceOfferRender(
    private val root: View,
    private val groupDiscount: Group?,
    private val textViewOrWithSubscription: TextView,
    private val textViewPriceOffer: TextView,
    private val textViewDiscount: TextView,
) {

    fun render(priceOffer: PriceOffer?) {
        when (priceOffer) {
            // Only the root is hidden; children keep their last state until the next non-null
            // offer.
            null -> root.visibility = View.GONE
            is PriceOffer.ActiveSubscription -> showText(priceOffer.text)
            is PriceOffer.AvailableBySubscription -> showText(priceOffer.text)
            is PriceOffer.ExclusiveByAbonnement -> showText(priceOffer.text)
            is PriceOffer.FullPrice -> showText(priceOffer.text)
            is PriceOffer.GraceSubscription -> showText(priceOffer.text)
            is PriceOffer.MobileSubscription -> showText(priceOffer.text)
            is PriceOffer.NonAvailable -> showText(priceOffer.text)
            is PriceOffer.SoonInMarket -> showText(priceOffer.text)
            is PriceOffer.Free -> {
                showText(priceOffer.text)
            }

            is PriceOffer.Discount -> {
                val text = priceOffer.text
                val discount = priceOffer.percentage
                root.visibility = View.VISIBLE

                // A discount offer without a percentage shows its price text only.
                if (discount != null) {
                    textViewDiscount.visibility = View.VISIBLE
                    groupDiscount?.visibility = View.VISIBLE
                } else {
                    textViewDiscount.visibility = View.GONE
                    groupDiscount?.visibility = View.GONE
                }

                textViewOrWithSubscription.visibility = View.GONE
                textViewPriceOffer.text = text
                // Set even when null, which leaves the hidden badge without text.
                textViewDiscount.text = discount
            }

            is PriceOffer.PriceWithSubscription -> {
                val text = priceOffer.text
                root.visibility = View.VISIBLE

                // Clears any discount views from an earlier offer, since this kind has no
                // percentage.
                textViewDiscount.visibility = View.GONE
                groupDiscount?.visibility = View.GONE
                textViewOrWithSubscription.visibility = View.VISIBLE
                textViewPriceOffer.text = text
            }

            is PriceOffer.PriceWithSubscriptionAndDiscount -> {
                val text = priceOffer.text
                val discount = priceOffer.percentage
                root.visibility = View.VISIBLE

                if (discount != null) {
                    textViewDiscount.visibility = View.VISIBLE
                    groupDiscount?.visibility = View.VISIBLE
                } else {
                    textViewDiscount.visibility = View.GONE
                    groupDiscount?.visibility = View.GONE
                }

                // Unlike Discount, this kind also shows the subscription label next to the
                // discount.
                textViewOrWithSubscription.visibility = View.VISIBLE
                textViewPriceOffer.text = text
                textViewDiscount.text = discount
            }
        }
    }

    /**
     * Shared path for offers that show only their text.
     */
    private fun showText(text: CharSequence) {
        root.visibility = View.VISIBLE
        textViewDiscount.visibility = View.GONE
        groupDiscount?.visibility = View.GONE
        textViewOrWithSubscription.visibility = View.GONE
        textViewPriceOffer.text = text
    }
}
