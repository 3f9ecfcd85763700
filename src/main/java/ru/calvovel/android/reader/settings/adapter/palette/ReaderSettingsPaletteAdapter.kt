/*
 * Binds a palette row holding two color pickers, one for the background setting and one for the
 * font setting. Each bind detaches both pickers' listeners, selects the model's current colors,
 * then attaches fresh listeners that parse the picked color string and report it through
 * onReaderSettingNumberChanged. The background setting's theme alone decides the pickers' label
 * color and the divider drawable.
 */
package ru.calvovel.android.reader.settings.adapter.palette

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.reader.base.ReaderSettingTheme
import ru.calvovel.android.reader.settings.R
import ru.calvovel.android.reader.settings.ReaderSettingFragment
import ru.calvovel.android.reader.settings.databinding.ListItemReaderSettingsPaletteBinding

/**
 * Delegate adapter for ReaderSettingsPaletteAdapterItem models; every color picked in a row is
 * forwarded to the given listener.
 */
class ReaderSettingsPaletteAdapter(val listener: ReaderSettingFragment.OnReaderSettingsChangedListener) :
    DelegateAdapter<ReaderSettingsPaletteAdapterItem, ReaderSettingsPaletteAdapter.ReaderSettingsPaletteViewHolder>(
        ReaderSettingsPaletteAdapterItem::class.java,
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ReaderSettingsPaletteViewHolder(parent.inflate(R.layout.list_item_reader_settings_palette))
    }

    override fun bindViewHolder(
        model: ReaderSettingsPaletteAdapterItem,
        viewHolder: ReaderSettingsPaletteViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Listeners are cleared before selecting colors, so any callback selectColor might fire
        // cannot reach a lambda captured for a previously bound model on this recycled holder.
        viewHolder.binding.settingTextColorPalette.setOnColorChangeListener(null)
        viewHolder.binding.settingBackgroundColorPalette.setOnColorChangeListener(null)
        viewHolder.binding.settingBackgroundColorPalette.selectColor(model.currentBackground)
        viewHolder.binding.settingTextColorPalette.selectColor(model.currentFont)
        // Color.parseColor turns the picker's color string into an ARGB int and throws
        // IllegalArgumentException for a string it cannot parse.
        viewHolder.binding.settingBackgroundColorPalette.setOnColorChangeListener { color, _ ->
            listener.onReaderSettingNumberChanged(model.readerBackgorundSetting, Color.parseColor(color))
        }
        viewHolder.binding.settingTextColorPalette.setOnColorChangeListener { color, _ ->
            listener.onReaderSettingNumberChanged(model.readerFontSetting, Color.parseColor(color))
        }
        // Only the background setting's theme is checked: DARK gives white labels, and any other
        // theme gives black.
        val textColor =
            if (model.readerBackgorundSetting.theme == ReaderSettingTheme.DARK) Color.WHITE else Color.BLACK
        viewHolder.binding.settingBackgroundColorPalette.setTextColor(textColor)
        viewHolder.binding.settingTextColorPalette.setTextColor(textColor)

        // The divider follows the same theme, falling back to the light drawable for any theme
        // other than DARK or SEPIA.
        when (model.readerBackgorundSetting.theme) {
            ReaderSettingTheme.DARK -> viewHolder.binding.vReaderSettingColorDivider.setBackground(
                ContextCompat.getDrawable(viewHolder.itemView.context, R.drawable.bg_reader_settings_dark_divider)
            )
            ReaderSettingTheme.SEPIA -> viewHolder.binding.vReaderSettingColorDivider.setBackground(
                ContextCompat.getDrawable(viewHolder.itemView.context, R.drawable.bg_reader_settings_sepia_divider)
            )
            else ->  viewHolder.binding.vReaderSettingColorDivider.setBackground(
                ContextCompat.getDrawable(viewHolder.itemView.context, R.drawable.bg_reader_settings_light_divider)
            )
        }

    }

    /**
     * The binding is created once when the holder is built, so each bind reuses it instead of
     * binding the view again.
     */
    inner class ReaderSettingsPaletteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding : ListItemReaderSettingsPaletteBinding

        init {
            binding = ListItemReaderSettingsPaletteBinding.bind(view)
        }
    }

}
