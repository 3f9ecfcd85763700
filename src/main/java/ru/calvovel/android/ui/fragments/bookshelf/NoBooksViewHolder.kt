/*
 * Holds the empty-search row's view and binds ViewBooksSearchEmptyBinding to it once, when the
 * holder is created.
 */
package ru.calvovel.android.ui.fragments.bookshelf

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.viewholders.databinding.ViewBooksSearchEmptyBinding

internal class NoBooksViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = ViewBooksSearchEmptyBinding.bind(itemView)
}
