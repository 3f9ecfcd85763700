/*
 * RecyclerView row holder whose whole item view triggers onBelverexClick through a
 * MultiActionClickListener built with a count of 3.
 */
package ru.calvovel.android.belverex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.belverex.fragments.subscription.MultiActionClickListener

class BelverexHolder(
    view: View,
    onBelverexClick: () -> Unit,
) : RecyclerView.ViewHolder(view) {
    init {
        itemView.setOnClickListener(MultiActionClickListener(onBelverexClick, 3))
    }
}
