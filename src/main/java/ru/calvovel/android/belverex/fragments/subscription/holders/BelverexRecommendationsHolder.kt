/*
 * Recommendations row holder that takes nothing from the bound item, so the row shows its layout
 * unchanged.
 */
package ru.calvovel.android.belverex.fragments.subscription.holders

import android.view.View
import ru.calvovel.android.belverex.data.models.BelverexItem
import ru.calvovel.android.belverex.fragments.subscription.BelverexAdapter

class BelverexRecommendationsHolder(view: View) : BelverexAdapter.Holder(view) {
    override fun onBind(item: BelverexItem) {
        //nothing
    }
}
