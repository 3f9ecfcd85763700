/*
 * A row with no bound data: the item view sends taps to the Delegate through a
 * DetailConditionsClickListener attached once in init, and onBind is empty because nothing depends
 * on the item.
 */
package ru.calvovel.android.belverex.fragments.subscription.holders

import android.view.View
import ad.DetailConditionsClickListener
import ru.calvovel.android.belverex.data.models.BelverexItem
import ru.calvovel.android.belverex.fragments.subscription.BelverexAdapter

class BelverexDetailConditionsHolder(
    listener: BelverexAdapter.Delegate,
    view: View
) : BelverexAdapter.Holder(view) {

    init {
        itemView.setOnClickListener(DetailConditionsClickListener(listener, 1))
    }

    override fun onBind(item: BelverexItem) = Unit

}
