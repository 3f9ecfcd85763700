/*
 * A row with no bound data: the whole item view sends taps to the Delegate through a
 * CancelProlongClickListener attached once at construction, and onBind does nothing.
 */
package ru.calvovel.android.belverex.fragments.subscription.holders

import android.view.View
import db.CancelProlongClickListener
import ru.calvovel.android.belverex.data.models.BelverexItem
import ru.calvovel.android.belverex.fragments.subscription.BelverexAdapter

class BelverexCancelProlongHolder(listener: BelverexAdapter.Delegate, view: View) :
    BelverexAdapter.Holder(view) {

    init {
        itemView.setOnClickListener(CancelProlongClickListener(listener, 1))
    }

    override fun onBind(item: BelverexItem) = Unit

}
