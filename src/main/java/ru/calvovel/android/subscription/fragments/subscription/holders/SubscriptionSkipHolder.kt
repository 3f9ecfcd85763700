/*
 * Makes a whole row a skip action: tapping anywhere on it calls the delegate's onSkipClick, and
 * binding changes nothing.
 */
package ru.calvovel.android.subscription.fragments.subscription.holders

import android.view.View
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItem
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionAdapter

class SubscriptionSkipHolder(
    listener: SubscriptionAdapter.Delegate,
    view: View
) : SubscriptionAdapter.Holder(view) {

    init {
        // The listener goes on the row's root view once at creation, so the full row area is the
        // tap target.
        itemView.setOnClickListener { listener.onSkipClick() }
    }

    override fun onBind(item: LitresSubscriptionItem) {}

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
