/*
 * Holds the header row view and its view binding, created once per holder.
 */
package ru.calvovel.android.book.options.presentation.adapters.header

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.book.options.databinding.ListItemBookOptionHeaderBinding

internal class BookOptionsHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * bind throws if the view lacks the header layout's views.
     */
    val binding: ListItemBookOptionHeaderBinding = ListItemBookOptionHeaderBinding.bind(itemView)
}
