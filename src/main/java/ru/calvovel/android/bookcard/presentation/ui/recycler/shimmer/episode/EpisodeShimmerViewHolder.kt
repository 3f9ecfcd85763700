/*
 * Holds an inflated shimmer row, handing the binding's root view to RecyclerView and keeping no
 * reference to the binding itself.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.shimmer.episode

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemEpisodeShimmerBinding

internal class EpisodeShimmerViewHolder (
    binding: ListItemEpisodeShimmerBinding,
) : RecyclerView.ViewHolder(binding.root)
