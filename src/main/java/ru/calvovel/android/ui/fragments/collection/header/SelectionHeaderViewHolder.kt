/*
 * Holds the selection header's view and binds HeaderSelectionItemBinding to it once, when the
 * holder is created.
 */
package ru.calvovel.android.ui.fragments.collection.header

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.databinding.HeaderSelectionItemBinding

internal class SelectionHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = HeaderSelectionItemBinding.bind(itemView)
}
