/*
 * Makes the whole row a tap target that calls the delegate's onDetailConditionsClick. Binding
 * draws nothing, so the row shows only its layout.
 */
package ru.calvovel.android.subscription.fragments.subscription.holders

import android.view.View
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItem
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionAdapter

class SubscriptionDetailConditionsHolder: SubscriptionAdapter.Holder {

    constructor(listener: SubscriptionAdapter.Delegate, view: View): super(view) {
        itemView.setOnClickListener { listener.onDetailConditionsClick() }
    }

    override fun onBind(item: LitresSubscriptionItem) {}
}
