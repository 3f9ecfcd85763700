/*
 * Renders the editorial header block in a RecyclerView: the delegate inflates the header layout,
 * gives each view holder the link callback, and on bind passes the block's data to it. The holder
 * loads the cover with Glide, shows the joined rubric names, renders the title from HTML with
 * clickable links, and shows a pluralised book count only when it is positive.
 */
package ru.calvovel.android.editorial.detail.ui.holders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ru.calvovel.android.commons.R
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.utils.extensions.capitalizeString
import ru.calvovel.android.editorial.detail.databinding.ItemHeaderEditorialDetailBinding
import ru.calvovel.android.editorial.detail.domain.models.blocks.header.DetailHeaderBlock
import ru.calvovel.android.editorial.detail.domain.models.blocks.header.DetailHeaderData
import ru.calvovel.android.editorjskit.environment.handleUrlClicks

internal class HeaderDetailAdapterDelegate(
    private val onLinkClick: (String) -> Unit
) : DelegateAdapter<DetailHeaderBlock, HeaderDetailAdapterDelegate.HeaderDetailViewHolder>(DetailHeaderBlock::class.java) {

    /**
     * Payloads are ignored, so every bind redraws the whole header.
     */
    override fun bindViewHolder(model: DetailHeaderBlock, viewHolder: HeaderDetailViewHolder, payloads: List<DelegateAdapterItem.Payloadable>) {
        viewHolder.bind(model.data)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemHeaderEditorialDetailBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return HeaderDetailViewHolder(binding, onLinkClick)
    }

    class HeaderDetailViewHolder(
        private val binding: ItemHeaderEditorialDetailBinding,
        private val onLinkClick: (String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(detailHeader: DetailHeaderData) {
            binding.run {
                Glide.with(ivEditorialCover)
                    .load(detailHeader.cover)
                    .placeholder(R.drawable.ic_editorial_placeholder)
                    .centerCrop()
                    .into(ivEditorialCover)

                // joinToString uses its default comma-and-space separator, so rubrics named a and
                // b give "a, b" before capitalizeString is applied.
                val rubric = detailHeader.rubrics.joinToString { it.name }.capitalizeString()
                tvEditorialRubrics.text = rubric
                // The zero constant also serves as the HtmlCompat flags value, and the null image
                // getter and tag handler leave images and unknown tags without handling.
                tvEditorialTitle.text = HtmlCompat.fromHtml(detailHeader.title, DEFAULT_VALUE, null, null)
                tvEditorialTitle.handleUrlClicks(onLinkClick)
                val arts = itemView.resources.getQuantityText(
                    ru.calvovel.android.strings.R.plurals.plural_book,
                    detailHeader.artCount
                )
                // With artCount 3 the text is "3 " plus the plural form for 3; with 0 the text is
                // still set but the next line hides the view.
                tvEditorialArtCount.text = "${detailHeader.artCount} $arts"
                tvEditorialArtCount.isVisible = detailHeader.artCount > DEFAULT_VALUE
            }
        }

        private companion object {
            const val DEFAULT_VALUE = 0
        }
    }
}
