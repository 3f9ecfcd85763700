/*
 * Holds the list header row; binding changes nothing, so its content comes entirely from the
 * inflated layout.
 */
package ru.calvovel.android.subscription.fragments.subscription.holders

import android.view.View
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItem
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionAdapter

class SubscriptionHeaderHolder(view: View): SubscriptionAdapter.Holder(view) {
    override fun onBind(item: LitresSubscriptionItem) {
        /*do nothing*/
    }
}
