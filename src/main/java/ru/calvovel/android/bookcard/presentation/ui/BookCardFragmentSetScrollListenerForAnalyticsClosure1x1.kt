/*
 * Scroll listener that, on every scroll callback, finds the last fully visible row of the
 * book-card content list. If that row is a BooksContainerViewHolder, it reports the row's item to
 * the view model as a slider view. The list's layout manager must be a LinearLayoutManager.
 */
package ru.calvovel.android.bookcard.presentation.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.bookcard.databinding.FragmentBookcardBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.lists.BooksContainerViewHolder

class BookCardFragmentSetScrollListenerForAnalyticsClosure1x1(
        private val binding: FragmentBookcardBinding,
        private val fragment: BookCardFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = binding.recyclerViewBookCardContent.layoutManager as LinearLayoutManager
        val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

        // NO_POSITION is returned when no item is fully visible, for example in an empty list;
        // then no holder lookup is made.
        val holder = if (lastCompletelyVisibleItemPosition != RecyclerView.NO_POSITION) {
            binding.recyclerViewBookCardContent
                    .findViewHolderForLayoutPosition(lastCompletelyVisibleItemPosition)
        } else {
            null
        }

        // Rows of other holder types produce no event.
        if (holder is BooksContainerViewHolder) {
            fragment.viewModel.sendSliderViewEvent(holder.getItem())
        }
    }
}
