/*
 * Wraps a subscription row view and passes every tap on it to the supplied callback.
 */
package ru.calvovel.android.subscription

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LitresSubscriptionHolder(view: View, onSubscriptioClick: () -> Unit) :
    RecyclerView.ViewHolder(view) {
    companion object {
        const val SUBSCRIPTION_VIEW_TYPE = 0
    }

    init {
        // Set once at construction, so rebinding the holder keeps the same callback.
        itemView.setOnClickListener {
            onSubscriptioClick()
        }
    }
}
