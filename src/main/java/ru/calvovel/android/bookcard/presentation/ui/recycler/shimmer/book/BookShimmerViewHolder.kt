/*
 * Wraps the inflated single-book placeholder view and holds no other state.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.shimmer.book

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemBookShimmerBinding

class BookShimmerViewHolder(binding: ListItemBookShimmerBinding) : RecyclerView.ViewHolder(binding.root)
