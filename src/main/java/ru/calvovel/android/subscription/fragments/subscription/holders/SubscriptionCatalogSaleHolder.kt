/*
 * Marks which of three discount tiers applies to a catalog-sale row, and sets the row's title.
 * onBind looks up the item's classId in subscriptionClassIdToSalePercent and compares the result
 * with the three imported tier constants. The matching tier's percent and caption get the accent
 * and high-emphasis colours, and the other two are greyed out. A missing entry, or a value that
 * matches none of the tiers, highlights all three. The title text depends on the item's promo
 * flag.
 */
package ru.calvovel.android.subscription.fragments.subscription.holders

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItem
import ru.calvovel.android.subscription.data.models.SubscriptionItemCatalogSale
import ru.calvovel.android.subscription.data.models.subscriptionClassIdToSalePercent
import ru.calvovel.android.subscription.data.models.tenPercent as tenPercentSale
import ru.calvovel.android.subscription.data.models.twentyPercent as twentyPercentSale
import ru.calvovel.android.subscription.data.models.thirtyPercent as thirtyPercentSale
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionAdapter

class SubscriptionCatalogSaleHolder(view: View): SubscriptionAdapter.Holder(view) {

    /**
     * Looked up once per holder; the !! makes construction fail at once if the layout lacks any of
     * these six ids.
     */
    private val tenPercent: TextView = view.findViewById<TextView>(R.id.subscriptionTenPercent)!!
    private val tenPercentText: TextView = view.findViewById<TextView>(R.id.subscriptionTenPercentText)!!
    private val twentyPercent: TextView = view.findViewById<TextView>(R.id.subscriptionTwentyPercent)!!
    private val twentyPercentText: TextView = view.findViewById<TextView>(R.id.subscriptionTwentyPercentText)!!
    private val thirtyPercent: TextView = view.findViewById<TextView>(R.id.subscriptionThirdyPercent)!!
    private val thirtyPercentText: TextView = view.findViewById<TextView>(R.id.subscriptionThirdyPercentText)!!

    override fun onBind(item: LitresSubscriptionItem) {
        // Shadows the parameter with the narrowed type; any other item subclass throws
        // ClassCastException here.
        val item = item as SubscriptionItemCatalogSale
        // A null result means classId has no mapping, and control falls through to the final else.
        val sale = subscriptionClassIdToSalePercent[item.classId]
        // Every branch sets all six colours, because a recycled holder keeps whatever colours the
        // previous bind left.
        if (sale != null && sale == tenPercentSale) {
            tenPercent.setTextColor(ContextCompat.getColor(context, R.color.dark_orchid))
            tenPercentText.setTextColor(ContextCompat.getColor(context, R.color.highEmphasis))
            twentyPercent.setTextColor(ContextCompat.getColor(context, R.color.disabled))
            twentyPercentText.setTextColor(ContextCompat.getColor(context, R.color.disabled))
            thirtyPercent.setTextColor(ContextCompat.getColor(context, R.color.disabled))
            thirtyPercentText.setTextColor(ContextCompat.getColor(context, R.color.disabled))
        } else if (sale != null && sale == twentyPercentSale) {
            twentyPercent.setTextColor(ContextCompat.getColor(context, R.color.dark_orchid))
            twentyPercentText.setTextColor(ContextCompat.getColor(context, R.color.highEmphasis))
            tenPercent.setTextColor(ContextCompat.getColor(context, R.color.disabled))
            tenPercentText.setTextColor(ContextCompat.getColor(context, R.color.disabled))
            thirtyPercent.setTextColor(ContextCompat.getColor(context, R.color.disabled))
            thirtyPercentText.setTextColor(ContextCompat.getColor(context, R.color.disabled))
        } else if (sale != null && sale == thirtyPercentSale) {
            thirtyPercent.setTextColor(ContextCompat.getColor(context, R.color.dark_orchid))
            thirtyPercentText.setTextColor(ContextCompat.getColor(context, R.color.highEmphasis))
            twentyPercent.setTextColor(ContextCompat.getColor(context, R.color.disabled))
            twentyPercentText.setTextColor(ContextCompat.getColor(context, R.color.disabled))
            tenPercent.setTextColor(ContextCompat.getColor(context, R.color.disabled))
            tenPercentText.setTextColor(ContextCompat.getColor(context, R.color.disabled))
        } else {
            tenPercent.setTextColor(ContextCompat.getColor(context, R.color.dark_orchid))
            tenPercentText.setTextColor(ContextCompat.getColor(context, R.color.highEmphasis))
            twentyPercent.setTextColor(ContextCompat.getColor(context, R.color.dark_orchid))
            twentyPercentText.setTextColor(ContextCompat.getColor(context, R.color.highEmphasis))
            thirtyPercent.setTextColor(ContextCompat.getColor(context, R.color.dark_orchid))
            thirtyPercentText.setTextColor(ContextCompat.getColor(context, R.color.highEmphasis))
        }
        // Looked up on each bind rather than cached; promo items get the growing-discount title,
        // and all others get the plain sale-percent title.
        itemView.findViewById<TextView>(R.id.tv_catalog_sale_belverex_title)!!.text = itemView.context.getString(if (item.promo) R.string.promo_belverex_growing_discount else R.string.subscription_sale_percent)
    }

}
