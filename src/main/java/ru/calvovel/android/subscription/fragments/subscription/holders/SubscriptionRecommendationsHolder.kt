/*
 * Holds a row with fixed content: onBind ignores every item, so the row shows only its inflated
 * layout.
 */
package ru.calvovel.android.subscription.fragments.subscription.holders

import android.view.View
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItem
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionAdapter

class SubscriptionRecommendationsHolder(view: View) : SubscriptionAdapter.Holder(view) {
    override fun onBind(item: LitresSubscriptionItem) { }
}
