/*
 * Holds the collection header's view and binds ViewCollectionHeaderBinding to it once, when the
 * holder is created.
 */
package ru.calvovel.android.ui.fragments.collection.header

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.databinding.ViewCollectionHeaderBinding

internal class BookCollectionHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = ViewCollectionHeaderBinding.bind(itemView)
}
