/*
 * Holds a shimmer placeholder row; it keeps only the inflated root view and has nothing to bind.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.bookshimmer

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemBookShimmerBinding

class BookShimmerViewHolder(binding: ListItemBookShimmerBinding) : RecyclerView.ViewHolder(binding.root)
