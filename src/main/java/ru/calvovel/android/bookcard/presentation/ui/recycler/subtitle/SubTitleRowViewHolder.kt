/*
 * Binds one subtitle row: a title from a string resource, an optional right button and an optional
 * subtitle that are hidden when null, a link color that depends on night mode, and per-item
 * margins. The bound item is kept in a field so that the click handlers, set once in init, read
 * the current item's actionType and report it to the listener. Clicks do nothing before the first
 * bind or when actionType is null.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.subtitle

import android.content.res.Configuration
import android.util.TypedValue
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.databinding.ListItemSubTitleRowBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.visible

class SubTitleRowViewHolder(
    private val binding: ListItemSubTitleRowBinding,
    val listener: GenericBookItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This is replaced on every bind and read by the click handlers, so a recycled holder reports
     * its latest item.
     */
    var item: SubtitleRowItem? = null

    fun bind(item: SubtitleRowItem) {
        this.item = item
        binding.textViewTitle.text = holderContext().getText(item.titleResId)

        if (item.rightButtonText != null) {
            binding.textViewMore.visible()
            binding.textViewMore.text = item.rightButtonText
        } else {
            binding.textViewMore.gone()
        }

        if (item.subTitle != null) {
            binding.textViewSubTitle.text = item.subTitle
            binding.textViewSubTitle.visible()
        } else {
            binding.textViewSubTitle.gone()
        }

        // The light theme takes the bookcard blue, otherwise the design accent blue
        val color = TypedValue()
        // Only an explicit UI_MODE_NIGHT_NO counts as light. Undefined night mode also falls
        // through to the design accent color.
        val colorAttr =
            if (binding.root.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO) {
                R.attr.colorContentBlue100
            } else {
                ru.calvovel.android.design.R.attr.colorAccentBlueContent
            }
        binding.root.context.theme.resolveAttribute(colorAttr, color, true)
        binding.textViewMore.setTextColor(color.data)

        item.margins.let {
            val params: RecyclerView.LayoutParams =
                itemView.layoutParams as RecyclerView.LayoutParams
            // Margins are set again on every bind because a recycled view keeps the previous
            // item's layout params.
            params.setMargins(it.left, it.top, it.right, it.bot)
            itemView.layoutParams = params
        }
    }

    init {
        binding.textViewMore.setOnClickListener {
            item?.apply {
                actionType?.let(listener::onClick)
            }
        }
        binding.textViewSubTitle.setOnClickListener {
            item?.apply {
                actionType?.let(listener::onClick)
            }
        }
    }
}
