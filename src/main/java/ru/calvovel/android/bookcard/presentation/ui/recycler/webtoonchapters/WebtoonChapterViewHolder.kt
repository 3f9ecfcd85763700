/*
 * Renders one chapter row and turns taps into ActionType events for the listener. Click listeners
 * are set once in init and read boundItem, which bind replaces whenever the holder is reused, so a
 * tap reports the chapter bound last. bind resets views shared across statuses, then sets each
 * status's visibility, title color and background. It sets the download icon from canDownload
 * last, which overrides the status branch hiding it.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemWebtoonChapterBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.R
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.design.visible

internal class WebtoonChapterViewHolder(
    private val binding: ListItemWebtoonChapterBinding,
    private val listener: GenericBookItemClickListener,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Null until the first bind, and both listeners skip a null item, so taps before then do
     * nothing.
     */
    private var boundItem: WebtoonChapterAdapterItem? = null

    init {
        // A tap on the whole row reports OnWebtoonChapterClick with the bound chapter's id.
        itemView.setOnClickListener {
            boundItem?.let { listener.onClick(ActionType.OnWebtoonChapterClick(it.chapterId)) }
        }
        // The download icon has its own listener, which reports OnWebtoonChapterDownloadClick; the
        // icon is shown only when canDownload is true.
        binding.ivChapterDownloadStatus.setOnClickListener {
            boundItem?.let { listener.onClick(ActionType.OnWebtoonChapterDownloadClick(it.chapterId)) }
        }
    }

    fun bind(item: WebtoonChapterAdapterItem) {
        // Stored first so that the listeners set in init act on this item from now on.
        boundItem = item
        with(binding) {
            tvChapterTitle.text = item.chapterTitle
            // Visibility is set both ways because a recycled row may still show the previous row's
            // date.
            if (item.chapterReleaseDate.isNotEmpty()) {
                tvChapterReleaseDate.text = item.chapterReleaseDate
                tvChapterReleaseDate.isVisible = true
            } else {
                tvChapterReleaseDate.isVisible = false
            }

            // A recycled row could otherwise keep a label from its previous status.
            tvChapterReadStatus.gone()
            tvChapterSoonInMarketLable.gone()
            // Each branch sets the price, the free label, the title color and the background
            // itself. As a statement over a sealed class, this when must be exhaustive, so a new
            // status won't compile until it has a branch.
            when (val status = item.status) {
                is WebtoonChapterStatus.Free -> {
                    // The icon is hidden here but may reappear in the canDownload step below.
                    ivChapterDownloadStatus.gone()
                    tvChapterPrice.gone()
                    tvChapterFreeLabel.visible()
                    tvChapterTitle.setTextColor(
                        holderContext().resolveColorInt(ru.calvovel.android.design.R.attr.colorContentPrimary),
                    )
                    // Every branch resets the background to the theme's background attribute,
                    // which clears any color left by an earlier binding.
                    itemView.setBackgroundColor(
                        holderContext().resolveColorInt(androidx.appcompat.R.attr.background),
                    )
                }

                is WebtoonChapterStatus.Paid -> {
                    ivChapterDownloadStatus.gone()
                    tvChapterFreeLabel.gone()
                    tvChapterPrice.visible()
                    tvChapterPrice.text = status.price
                    tvChapterTitle.setTextColor(
                        holderContext().resolveColorInt(ru.calvovel.android.design.R.attr.colorContentPrimary),
                    )
                    itemView.setBackgroundColor(
                        holderContext().resolveColorInt(androidx.appcompat.R.attr.background),
                    )
                }

                is WebtoonChapterStatus.Mine -> {
                    ivChapterDownloadStatus.gone()
                    tvChapterPrice.gone()
                    tvChapterFreeLabel.gone()
                    tvChapterTitle.setTextColor(
                        holderContext().resolveColorInt(ru.calvovel.android.design.R.attr.colorContentPrimary),
                    )
                    itemView.setBackgroundColor(
                        holderContext().resolveColorInt(androidx.appcompat.R.attr.background),
                    )
                }

                is WebtoonChapterStatus.Read -> {
                    ivChapterDownloadStatus.gone()
                    tvChapterPrice.gone()
                    tvChapterFreeLabel.gone()
                    tvChapterTitle.setTextColor(
                        holderContext().resolveColorInt(ru.calvovel.android.design.R.attr.colorContentPrimary),
                    )
                    itemView.setBackgroundColor(
                        holderContext().resolveColorInt(androidx.appcompat.R.attr.background),
                    )
                    // Only Read shows the read status; it is hidden before the status branch for
                    // every other status.
                    tvChapterReadStatus.visible()
                }

                is WebtoonChapterStatus.Reading -> {
                    ivChapterDownloadStatus.gone()
                    tvChapterFreeLabel.gone()
                    tvChapterPrice.gone()
                    // Reading is the only status that colors the title with the orange accent.
                    // Every other branch sets colorContentPrimary, which restores the title when a
                    // recycled row changes status.
                    tvChapterTitle.setTextColor(
                        holderContext().resolveColorInt(R.attr.colorAccentOrangeContent),
                    )
                    itemView.setBackgroundColor(
                        holderContext().resolveColorInt(androidx.appcompat.R.attr.background),
                    )
                }

                is WebtoonChapterStatus.SoonInSales -> {
                    // The soon-in-sales label is hidden before the status branch, so only this
                    // branch shows it.
                    tvChapterSoonInMarketLable.visible()
                    ivChapterDownloadStatus.gone()
                    tvChapterFreeLabel.gone()
                    tvChapterPrice.gone()
                    tvChapterReadStatus.gone()
                    tvChapterTitle.setTextColor(
                        holderContext().resolveColorInt(ru.calvovel.android.design.R.attr.colorContentPrimary),
                    )
                    itemView.setBackgroundColor(
                        holderContext().resolveColorInt(androidx.appcompat.R.attr.background),
                    )
                }
            }

            // This runs after the status branch, so its result wins. For example, Free(canDownload
            // = true) first hides the icon and then shows it here. Paid and SoonInSales always
            // take the false branch.
            when (item.status.canDownload) {
                true -> {
                    ivChapterDownloadStatus.visible()
                }

                false -> {
                    ivChapterDownloadStatus.gone()
                }
            }
        }
    }
}
