/*
 * Wraps a placeholder item binding in a RecyclerView view holder, using the binding's root as the
 * item view.
 */
package ru.calvovel.android.tiles.viewholder

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.tiles.databinding.LayoutItemPlaceholderBinding

class PlaceholderBookViewHolder(
    val binding: LayoutItemPlaceholderBinding
) : RecyclerView.ViewHolder(binding.root)
