/*
 * Shows a fixed nested list of book placeholders inside one row. Each holder owns its own
 * CompositeAdapter, with BookShimmerAdapter as the only delegate, and fills it once when the
 * holder is built.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.shimmer.book

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemBookShimmersContainerBinding
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BookShimmersContainerViewHolder(
    private val binding: ListItemBookShimmersContainerBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val SHIMMER_ITEMS_COUNT = 5
    }
    private val shimmerAdapter: CompositeAdapter = CompositeAdapter.Builder()
        .add(BookShimmerAdapter())
        .build()

    init {
        // A SHIMMER_ITEMS_COUNT of 5 gives five separate BookShimmerItem instances, each with its
        // own hash-code id.
        val models = List<DelegateAdapterItem>(SHIMMER_ITEMS_COUNT) {
            BookShimmerItem()
        }
        binding.rvBookShimmers.apply {
            adapter = shimmerAdapter
        }
        // The list is submitted only here, after the adapter is set on rvBookShimmers, so this
        // holder's count never changes.
        shimmerAdapter.submitList(models)
    }
}
