package ru.calvovel.android.bookcard.presentation.ui.recycler.sequenceinfo

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemSequenceWithCoverInfoBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener

class UpdatedSequenceInfoViewHolder(
    private val binding: ListItemSequenceWithCoverInfoBinding,
    private val itemClickListener: GenericBookItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: UpdatedSequenceInfoAdapterItem) {
        // setContent replaces the previous composition, so a recycled holder shows only the latest
        // item.
        binding.sequenceInfoComposeView.setContent {
            UpdatedSequenceInfo(
                sequenceId = item.sequenceId,
                sequenceName = item.sequenceName,
                orderInSequence = item.orderInSequence,
                artCover = item.artCover,
                isCoverSquare = item.isMainBookCoverSquare,
                onSequenceClick = {
                    itemClickListener.onSequenceClick(seriesId = it)
                }
            )
        }
    }
}
