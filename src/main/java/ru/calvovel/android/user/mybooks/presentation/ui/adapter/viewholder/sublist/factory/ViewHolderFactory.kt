package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * These names tell the three section factories apart, so each string must stay unique among them.
 */
internal const val READ_AND_LISTEN_VIEW_HOLDER_FACTORY = "read_and_listen_view_holder_factory"
internal const val POSTPONED_VIEW_HOLDER_FACTORY = "postponed_view_holder_factory"
internal const val BOOK_LISTS_VIEW_HOLDER_FACTORY = "book_lists_view_holder_factory"

/**
 * Turns a section's view type into a new holder. The implementations shown throw
 * IllegalArgumentException for view types they don't handle.
 */
interface ViewHolderFactory {
    fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder
}
