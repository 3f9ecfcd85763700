/*
 * Shows up to three text views for a book-type item, each visible or hidden, and collapses the
 * whole row when none of them is visible. bind first sets the two labels from the item's label and
 * isTts flag, then the last-update line from the podcast date. Only after that does it read their
 * visibility to decide whether the root is shown and gets a top margin.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.arttype

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemBookcardArtTypeBinding
import ru.calvovel.android.bookcard.domain.BookCardBookTypeItem
import ru.calvovel.android.bookcard.domain.Label
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.visible
import ru.calvovel.android.strings.R

@StabilityInferred(parameters = 0)
internal class ArtTypeViewHolder(val binding: ListItemBookcardArtTypeBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: BookCardBookTypeItem) {
        // For example, DRAFT with isTts true shows the draft text and the autoreader text. PDF or
        // PODCAST hides both labels whatever isTts is.
        when (model.label) {
            Label.PDF -> {
                binding.tvFirstLabel.isVisible = false
                binding.tvSecondLabel.isVisible = false
            }
            Label.DRAFT ->  {
                binding.tvFirstLabel.isVisible = true
                binding.tvFirstLabel.text = holderContext().getText(R.string.draft_for_label)
                if (model.isTts) {
                    binding.tvSecondLabel.visible()
                    binding.tvSecondLabel.text = holderContext().getText(R.string.book_minicard_autoreader_chip_title)
                } else {
                    binding.tvSecondLabel.gone()
                }
            }
            Label.PODCAST -> {
                binding.tvFirstLabel.isVisible = false
                binding.tvSecondLabel.isVisible = false
            }
            Label.PDF_DRAFT -> {
                binding.tvFirstLabel.isVisible = true
                binding.tvSecondLabel.isVisible = false
                binding.tvFirstLabel.text = holderContext().getText(R.string.draft_for_label)
            }
            else -> {
                if (model.isTts) {
                    binding.tvFirstLabel.visible()
                    binding.tvFirstLabel.text = holderContext().getText(R.string.book_minicard_autoreader_chip_title)
                    binding.tvSecondLabel.gone()
                } else {
                    binding.tvFirstLabel.gone()
                    binding.tvSecondLabel.gone()
                }
            }
        }

        // A null publication date hides the line. A non-null one is formatted into the
        // book_card_last_updated string.
        model.podcastLastEpisodePublicationDate?.let {
            binding.tvLastUpdate.isVisible = true
            binding.tvLastUpdate.text = holderContext().getString(R.string.book_card_last_updated, it)
        } ?: run { binding.tvLastUpdate.isVisible = false }

        // This must run after the label and date steps, because it reads the visibility they just
        // set.
        val isExistLabels =
            listOf(binding.tvFirstLabel, binding.tvSecondLabel, binding.tvLastUpdate).any { it.isVisible }
        // The safe cast yields null when the root's params are not margin params, and then the
        // margin assignments below are skipped.
        val layoutParams = binding.listItemBookcardArtTypeRoot.layoutParams as? ViewGroup.MarginLayoutParams
        // For example, PDF with no podcast date leaves all three views hidden, so the root is
        // hidden with a top margin of 0.
        if (isExistLabels) {
            binding.listItemBookcardArtTypeRoot.visible()
            layoutParams?.topMargin = TOP_MARGIN
        } else {
            binding.listItemBookcardArtTypeRoot.gone()
            layoutParams?.topMargin = 0
        }
        // Reassigning the params makes the view pick up the changed topMargin.
        binding.listItemBookcardArtTypeRoot.layoutParams = layoutParams
    }

    companion object {
        /**
         * Assigned directly to topMargin, so it is applied as raw pixels.
         */
        const val TOP_MARGIN = 12
    }
}
