/*
 * Binds the header layout to HeaderSubscriptionCollectionBinding once, when constructed, so the
 * adapter can refill it on each bind.
 */
package ru.calvovel.android.ui.fragments.belverex.headers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.belverex.databinding.HeaderSubscriptionCollectionBinding

class SubscriptionCollectionHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = HeaderSubscriptionCollectionBinding.bind(itemView)
}
