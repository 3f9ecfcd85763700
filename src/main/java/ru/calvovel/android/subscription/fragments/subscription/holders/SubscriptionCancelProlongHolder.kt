/*
 * Makes the whole row a tap target that calls the delegate's onCancelProlongClick. Binding draws
 * nothing, so the row shows only its layout.
 */
package ru.calvovel.android.subscription.fragments.subscription.holders

import android.view.View
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItem
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionAdapter

class SubscriptionCancelProlongHolder: SubscriptionAdapter.Holder {

    constructor(listener: SubscriptionAdapter.Delegate, view: View): super(view) {
        itemView.setOnClickListener { listener.onCancelProlongClick() }
    }

    override fun onBind(item: LitresSubscriptionItem) {}
}
