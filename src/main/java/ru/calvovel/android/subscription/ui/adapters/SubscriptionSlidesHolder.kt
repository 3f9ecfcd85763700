/*
 * Item holder for the advantages row. It binds the view binding once at construction, so binds can
 * reach the nested slide list.
 */
package ru.calvovel.android.subscription.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.subscription.databinding.SubscriptionListItemAdvantagesBinding

class SubscriptionSlidesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: SubscriptionListItemAdvantagesBinding =
        SubscriptionListItemAdvantagesBinding.bind(itemView)
}
