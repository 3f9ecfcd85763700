/*
 * Holder for the no-reviews row. It keeps no binding reference because nothing is bound later.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.review.empty

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemNoReviewsBinding

class NoReviewViewHolder(binding: ListItemNoReviewsBinding) :
    RecyclerView.ViewHolder(binding.root)
