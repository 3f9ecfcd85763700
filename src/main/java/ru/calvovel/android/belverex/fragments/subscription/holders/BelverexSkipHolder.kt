/*
 * Skip row holder whose whole row sends clicks to the delegate's onSkipClick. The click listener
 * is set once at creation, and binding an item changes nothing.
 */
package ru.calvovel.android.belverex.fragments.subscription.holders

import android.view.View
import ru.calvovel.android.belverex.data.models.BelverexItem
import ru.calvovel.android.belverex.fragments.subscription.BelverexAdapter

class BelverexSkipHolder(listener: BelverexAdapter.Delegate, view: View) : BelverexAdapter.Holder(view) {
    init {
        itemView.setOnClickListener { listener.onSkipClick() }
    }

    override fun onBind(item: BelverexItem) {
        // nothing
    }
}
