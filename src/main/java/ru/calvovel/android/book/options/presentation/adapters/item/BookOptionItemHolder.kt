package ru.calvovel.android.book.options.presentation.adapters.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.book.options.databinding.ListItemBookOptionBinding

/**
 * Keeps the row binding and the last bound option, which stays null until the first bind and is
 * read by the click handler.
 */
internal class BookOptionItemHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    val binding = ListItemBookOptionBinding.bind(itemView)

    var option : BookOption? = null

}
