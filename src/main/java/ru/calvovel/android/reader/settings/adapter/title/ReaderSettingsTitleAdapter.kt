/*
 * Renders a reader-settings section title row in a RecyclerView. createViewHolder inflates the
 * title layout and wraps it in a holder that keeps its view binding. bindViewHolder then fills
 * that binding from a ReaderSettingsTitleAdapterItem's label, theme and first-row flag.
 */
package ru.calvovel.android.reader.settings.adapter.title

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.reader.base.ReaderSettingTheme
import ru.calvovel.android.reader.settings.R
import ru.calvovel.android.reader.settings.databinding.ListItemReaderSettingsTitleBinding

class ReaderSettingsTitleAdapter :
    DelegateAdapter<ReaderSettingsTitleAdapterItem, ReaderSettingsTitleAdapter.ReaderSettingsTitleViewHolder>
        (ReaderSettingsTitleAdapterItem::class.java) {

    inner class ReaderSettingsTitleViewHolder(val view: View) :
        RecyclerView.ViewHolder(view) {

        /**
         * The binding is created once per holder, so every later bind reuses the same view
         * references.
         */
        val binding = ListItemReaderSettingsTitleBinding.bind(view)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ReaderSettingsTitleViewHolder(
            parent.inflate(
                R.layout.list_item_reader_settings_title
            )
        )
    }

    /**
     * Payloads are ignored, so each bind rewrites the label, the divider visibility and the text
     * color in full.
     */
    override fun bindViewHolder(
        model: ReaderSettingsTitleAdapterItem,
        viewHolder: ReaderSettingsTitleViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.binding.apply {
            tvTitleReaderSetting.text = model.label
            val isDark = model.theme == ReaderSettingTheme.DARK
            // The top separator is hidden only for the first title: isFirst = true means no line
            // above the opening section.
            viewTopLine.isVisible = !model.isFirst
            // Only DARK gives white text and any other theme gives black, and the color is set on
            // every bind because holders are recycled.
            tvTitleReaderSetting.setTextColor(if (isDark) Color.WHITE else Color.BLACK)
        }
    }
}
