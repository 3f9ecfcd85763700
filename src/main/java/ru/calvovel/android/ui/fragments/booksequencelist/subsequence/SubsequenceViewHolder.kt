/*
 * Holds the row binding and the last bound sequence.
 */
package ru.calvovel.android.ui.fragments.booksequencelist.subsequence

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.core.models.Sequence
import ru.calvovel.android.databinding.ViewSequenceBinding

class SubsequenceViewHolder(
    itemView: View,
    private val onSubSequenceItemClick: OnSubSequenceItemClick
) : RecyclerView.ViewHolder(itemView) {
    val binding: ViewSequenceBinding = ViewSequenceBinding.bind(itemView)
    /**
     * Null until the first bind, so a tap before that reports nothing.
     */
    var sequence: Sequence? = null

    init {
        // Set once when the holder is created, so each bind only needs to update sequence.
        itemView.setOnClickListener {
            sequence?.let { onSubSequenceItemClick.onSubsequenceItemClick(it) }
        }
    }
}
