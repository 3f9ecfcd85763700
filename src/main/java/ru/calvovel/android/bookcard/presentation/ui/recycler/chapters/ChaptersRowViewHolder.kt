/*
 * Shows the chapters title and an optional comments label, and passes taps to the Listener. The
 * click handlers are set once in init and read the item stored by the latest bind, so a recycled
 * holder reports the row it now shows.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.chapters

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemChaptersRowBinding
import ru.calvovel.android.commons.extensions.setTextOrGone
import ru.calvovel.android.strings.R

class ChaptersRowViewHolder(
    private val binding: ListItemChaptersRowBinding,
    private val listener: ChaptersRowAdapter.Listener,
) : RecyclerView.ViewHolder(binding.root) {

    private var item: ChaptersRowItem? = null

    init {
        itemView.setOnClickListener {
            listener.onChaptersClick()
        }

        binding.commentsTextView.setOnClickListener {
            // Does nothing before the first bind, and sends a missing id or count as 0.
            item?.let { item ->
                listener.onCommentsClick(
                    firstChapterId = item.firstChapterId ?: 0,
                    commentsCount = item.commentsCount ?: 0
                )
            }
        }
    }

    fun bind(item: ChaptersRowItem) {
        this.item = item
        binding.chaptersTextView.setText(item.titleResId)
        // The label is non-empty only when both the count and the first chapter id are set and the
        // count is not negative. A count of 0 gives the plain comments string; a count of 5 picks
        // the plural form for 5 and formats 5 into it.
        val commentsText = when {
            item.commentsCount != null && item.firstChapterId != null -> {
                when {
                    item.commentsCount == 0 -> {
                        itemView.context.getString(R.string.comments)
                    }

                    item.commentsCount > 0 -> {
                        itemView.context.resources.getQuantityString(
                            R.plurals.review_more_comments,
                            item.commentsCount,
                            item.commentsCount,
                        )
                    }

                    else -> ""
                }
            }

            else -> ""
        }
        binding.commentsTextView.setTextOrGone(commentsText)
    }
}
