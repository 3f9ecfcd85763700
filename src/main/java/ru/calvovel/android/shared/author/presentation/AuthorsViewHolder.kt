/*
 * Row holder that shows a horizontally scrolling list of authors inside an outer RecyclerView. Its
 * single composite adapter delegates each author item to AuthorDelegateAdapter, which receives the
 * click callback and image manager. The list setup in init runs once per holder, bind swaps in new
 * items, and clearOnRecycled removes scroll listeners when the row is recycled.
 */
package ru.calvovel.android.shared.author.presentation

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.commons.utils.getBlockingChangeScreenListener
import ru.calvovel.android.core.ui.LinearSpacingItemDecoration
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.shared.author.databinding.ListItemAuthorsInGenresBinding

internal class AuthorsViewHolder(
    private val binding: ListItemAuthorsInGenresBinding,
    private val imageManager: ImageManager,
    onAuthorClick: (AuthorAdapterItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter = CompositeAdapter.Builder()
        .add(AuthorDelegateAdapter(onAuthorClick, imageManager))
        .build()

    init {
        with(binding.authorsRecyclerView) {
            setHasFixedSize(true)
            // The decoration is given this same horizontal layout manager, with 16dp passed for
            // both spacing values.
            layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            ).also {
                addItemDecoration(
                    LinearSpacingItemDecoration(
                        it,
                        16.dpToPx(),
                        16.dpToPx()
                    )
                )
            }
            // The qualified this is needed: inside with(recyclerView), a bare adapter would refer
            // to the RecyclerView's own property.
            adapter = this@AuthorsViewHolder.adapter
            addOnItemTouchListener(getBlockingChangeScreenListener())
        }

        with(binding.titleAuthorsInGenresButton) {
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = 8.dpToPx()
                marginEnd = 8.dpToPx()
            }
        }
    }

    fun bind(authorAdapterItems: List<AuthorAdapterItem>) {
        adapter.submitList(authorAdapterItems)
    }

    fun clearOnRecycled() {
        // Only scroll listeners are cleared; the adapter, decoration and touch listener set in
        // init stay attached for reuse.
        binding.authorsRecyclerView.clearOnScrollListeners()
    }
}
