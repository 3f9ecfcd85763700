/*
 * Keeps the header layout binding, created once per holder, so each bind reaches the header views
 * directly.
 */
package ru.calvovel.android.ui.fragments.belverex.headers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.belverex.databinding.HeaderSubscriptionCollectionBinding

internal class NotActiveSubscriptionCollectionHeaderViewHolder (view: View) :
    RecyclerView.ViewHolder(view) {
    val binding = HeaderSubscriptionCollectionBinding.bind(view)
}
