/*
 * Binds the catalog sale row. The three pairs of percent and caption text views are looked up
 * once. Every bind colors each percent view with the fixed dark_orchid color and each caption with
 * the theme's primary content color, then sets the title text. The bound item is only cast and
 * never read, so every sale row looks the same.
 */
package ru.calvovel.android.belverex.fragments.subscription.holders

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.calvovel.android.belverex.R
import ru.calvovel.android.belverex.data.models.BelverexItem
import ru.calvovel.android.belverex.data.models.BelverexItemCatalogSale
import ru.calvovel.android.belverex.fragments.subscription.BelverexAdapter
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.commons.R as CommonsR
import ru.calvovel.android.design.R as LrR
import ru.calvovel.android.strings.R as StringsR

class BelverexCatalogSaleHolder(view: View) : BelverexAdapter.Holder(view) {

    /**
     * The !! makes construction fail at once if the inflated layout lacks any of these six ids.
     */
    private val tenPercentView: TextView = view.findViewById<TextView>(R.id.subscriptionTenPercent)!!
    private val tenPercentTextView: TextView = view.findViewById<TextView>(R.id.subscriptionTenPercentText)!!

    private val twentyPercentView: TextView = view.findViewById<TextView>(R.id.subscriptionTwentyPercent)!!
    private val twentyPercentTextView: TextView =
        view.findViewById<TextView>(R.id.subscriptionTwentyPercentText)!!

    private val thirtyPercentView: TextView = view.findViewById<TextView>(R.id.subscriptionThirdyPercent)!!
    private val thirtyPercentTextView: TextView =
        view.findViewById<TextView>(R.id.subscriptionThirdyPercentText)!!

    override fun onBind(item: BelverexItem) {
        item as BelverexItemCatalogSale
        // The captions take their color from a theme attribute rather than a fixed color resource,
        // unlike the percent views below.
        val primaryColor = this.context.resolveColorInt(LrR.attr.colorContentPrimary)

        tenPercentView.setTextColor(ContextCompat.getColor(this.context, CommonsR.color.dark_orchid))
        tenPercentTextView.setTextColor(primaryColor)

        twentyPercentView.setTextColor(ContextCompat.getColor(this.context, CommonsR.color.dark_orchid))
        twentyPercentTextView.setTextColor(primaryColor)

        thirtyPercentView.setTextColor(ContextCompat.getColor(this.context, CommonsR.color.dark_orchid))
        thirtyPercentTextView.setTextColor(primaryColor)

        // The title view is found on every bind rather than cached, and the !! throws if the
        // layout lacks it.
        itemView.findViewById<TextView>(R.id.tv_catalog_sale_belverex_title)!!.text =
            itemView.context.getString(StringsR.string.subscription_sale_percent)
    }
}
