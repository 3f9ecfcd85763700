/*
 * Shows the theme picker row of the reader settings and passes a picked theme to the fragment
 * listener through onReaderSettingStringChanged. createViewHolder inflates the row, and its view
 * binding is created once per holder. bindViewHolder marks the item's currentTheme as selected,
 * taking customColors into account, and installs the change listener. It then redraws the
 * backgrounds using the dark-theme flag and the item's background and font.
 */
package ru.calvovel.android.reader.settings.adapter.theme

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.reader.base.ReaderSettingTheme
import ru.calvovel.android.reader.settings.R
import ru.calvovel.android.reader.settings.ReaderSettingFragment
import ru.calvovel.android.reader.settings.databinding.ListItemReaderSettingsThemeBinding

internal class ReaderSettingsThemeAdapter(
    val listener: ReaderSettingFragment.OnReaderSettingsChangedListener
) : DelegateAdapter<ReaderSettingsThemeAdapterItem, ReaderSettingsThemeAdapter.ReaderSettingsThemeViewHolder>(
    ReaderSettingsThemeAdapterItem::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ReaderSettingsThemeViewHolder(
            parent.inflate(R.layout.list_item_reader_settings_theme)
        )
    }

    override fun bindViewHolder(
        model: ReaderSettingsThemeAdapterItem,
        viewHolder: ReaderSettingsThemeViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.binding.settingThemes.selectTheme(
            model.currentTheme,
            model.customColors
        )
        // The listener is replaced on every bind, so a recycled row reports theme strings for the
        // setting of the item it now shows.
        viewHolder.binding.settingThemes.setOnChangeListener { theme ->
            listener.onReaderSettingStringChanged(model.readerSetting, theme)
        }
        viewHolder.binding.settingThemes.updateBackgrounds(
            model.readerSetting.theme == ReaderSettingTheme.DARK,
            model.background,
            model.font
        )
    }

    inner class ReaderSettingsThemeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is made once per holder, so later binds reuse the same view references.
         */
        val binding: ListItemReaderSettingsThemeBinding = ListItemReaderSettingsThemeBinding.bind(itemView)
    }
}
