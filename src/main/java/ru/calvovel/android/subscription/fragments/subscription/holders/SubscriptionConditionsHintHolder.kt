/*
 * Holds a static conditions hint row; binding changes nothing, so its content and look come
 * entirely from the inflated layout.
 */
package ru.calvovel.android.subscription.fragments.subscription.holders

import android.view.View
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItem
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionAdapter

class SubscriptionConditionsHintHolder(view: View): SubscriptionAdapter.Holder(view) {

    override fun onBind(item: LitresSubscriptionItem) {/*do nothing*/}

}
