/*
 * Wraps the inflated info placeholder view as a ViewHolder and keeps no reference to the binding.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.shimmer

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemShimmerBooCardInfoBinding

class ShimmerInfoHolder(binding: ListItemShimmerBooCardInfoBinding) : RecyclerView.ViewHolder(binding.root)
