/*
 * Binds a ReaderSettingPercentView row for a numeric reader setting. Each bind sets the title and
 * its theme color and detaches the value listener. It then picks themed increment and decrement
 * icons and step settings for the setting type, sets the model's value, and only then attaches a
 * listener that forwards value changes to onReaderSettingNumberChanged. Three themes are handled:
 * dark is checked first, then sepia, and anything else uses the light resources.
 */
package ru.calvovel.android.reader.settings.adapter.percent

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
import ru.calvovel.android.reader.settings.adapter.ReaderSettingType
import ru.calvovel.android.reader.settings.adapter.setTextColorByTheme
import ru.calvovel.android.reader.settings.view.ReaderSettingPercentView

class ReaderSettingsPercentAdapter(val listener: ReaderSettingFragment.OnReaderSettingsChangedListener) :
    DelegateAdapter<ReaderSettingsPercentAdapterItem, ReaderSettingsPercentAdapter.ReaderSettingsPercentViewHolder>(
        ReaderSettingsPercentAdapterItem::class.java,
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The layout's root view must be a ReaderSettingPercentView; otherwise the cast throws
        // ClassCastException.
        val view = (parent.inflate(R.layout.list_item_reader_settings_percent) as ReaderSettingPercentView)
        return ReaderSettingsPercentViewHolder(view)
    }

    override fun bindViewHolder(
        model: ReaderSettingsPercentAdapterItem,
        viewHolder: ReaderSettingsPercentViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.view.setTitle(model.label)
        viewHolder.view.settingName.setTextColorByTheme(model.readerSetting.theme)
        val context  = viewHolder.itemView.context
        val isSepia = model.readerSetting.theme == ReaderSettingTheme.SEPIA
        val isDark = model.readerSetting.theme == ReaderSettingTheme.DARK
        // The listener is cleared before setValue below, so restoring this model's value on a
        // recycled view cannot call a listener captured for an earlier model.
        viewHolder.view.setOnValueChangeListener(null)
        // JUSTIFY is the only type whose items are selectable; its step settings below are 0, 1,
        // 1.
        viewHolder.view.setItemsSelectable(model.readerSetting.readerSettingType == ReaderSettingType.JUSTIFY)
        // Hidden on every bind because a recycled view may still show it from a FONT_SIZE row;
        // only the FONT_SIZE branch makes it visible again.
        viewHolder.view.currentPercentValue.visibility = View.GONE

        when (model.readerSetting.readerSettingType) {
            ReaderSettingType.JUSTIFY -> {

                // For JUSTIFY, incr shows the disabled icon and decr the enabled one.
                viewHolder.view.incr.setImageDrawable(
                    ContextCompat.getDrawable(context,
                        when {
                            isDark -> R.drawable.ic_settings_justify_disabled_dark
                            isSepia -> R.drawable.ic_settings_justify_disabled_sepia
                            else -> R.drawable.ic_settings_justify_disabled_light
                        }
                    )
                )
                viewHolder.view.decr.setImageDrawable(
                    ContextCompat.getDrawable(context,
                        when {
                            isDark -> R.drawable.ic_settings_justify_enabled_dark
                            isSepia -> R.drawable.ic_settings_justify_enabled_sepia
                            else -> R.drawable.ic_settings_justify_enabled_light
                        }
                    )
                )
                // Each type gets its own step settings: (0, 1, 1) here, (12, 32, 2) for font size,
                // (0, 200, 10) for line height and (0, 100, 10) for side margin. All are applied
                // before setValue.
                viewHolder.view.setStepSettings(0, 1, 1)
            }

            ReaderSettingType.FONT_SIZE -> {

                // Only font size shows the numeric value text; other types keep it hidden.
                viewHolder.view.setVisibilityAndValuePercentValueTextView(
                    View.VISIBLE,
                    model.currentValue
                )
                // The value text gets the same theme color as the title.
                viewHolder.view.currentPercentValue.setTextColorByTheme(model.readerSetting.theme)
                viewHolder.view.incr.setImageDrawable(
                    ContextCompat.getDrawable(context,
                        when {
                            isDark -> R.drawable.ic_new_settings_font_size_increase_black
                            isSepia -> R.drawable.ic_new_settings_font_size_increase_sepia
                            else -> R.drawable.ic_new_settings_font_size_increase_light
                        })
                )
                viewHolder.view.decr.setImageDrawable(
                    ContextCompat.getDrawable(context,
                        when {
                            isDark -> R.drawable.ic_new_settings_font_size_decrease_black
                            isSepia -> R.drawable.ic_new_settings_font_size_decrease_sepia
                            else -> R.drawable.ic_new_settings_font_size_decrease_light
                        }
                    )
                )
                viewHolder.view.setStepSettings(12, 32, 2)
            }

            ReaderSettingType.LINE_HEIGHT -> {
                viewHolder.view.incr.setImageDrawable(
                    ContextCompat.getDrawable(context,
                        when {
                            isDark -> R.drawable.ic_settings_line_height_increase_dark
                            isSepia -> R.drawable.ic_settings_line_height_increase_sepia
                            else -> R.drawable.ic_settings_line_height_increase_light
                        })
                )
                viewHolder.view.decr.setImageDrawable(
                    ContextCompat.getDrawable(context,
                        when {
                            isDark -> R.drawable.ic_settings_line_height_decrease_dark
                            isSepia -> R.drawable.ic_settings_line_height_decrease_sepia
                            else -> R.drawable.ic_settings_line_height_decrease_light
                        }
                    )
                )

                viewHolder.view.setStepSettings(0, 200, 10)
            }

            ReaderSettingType.SIDE_MARGIN -> {
                // Unlike the other types, decr here receives the row-width "increase" icon and
                // incr the "decrease" one.
                viewHolder.view.decr.setImageDrawable(
                    ContextCompat.getDrawable(context,
                        when {
                            isDark -> R.drawable.ic_settings_row_width_increase_dark
                            isSepia -> R.drawable.ic_settings_row_width_increase_sepia
                            else -> R.drawable.ic_settings_row_width_increase_light
                        })
                )
                viewHolder.view.incr.setImageDrawable(
                    ContextCompat.getDrawable(context,
                        when {
                            isDark -> R.drawable.ic_settings_row_width_decrease_dark
                            isSepia -> R.drawable.ic_settings_row_width_decrease_sepia
                            else -> R.drawable.ic_settings_row_width_decrease_light
                        }
                    )
                )
                viewHolder.view.setStepSettings(0, 100, 10)
            }

            else -> {}
        }
        // A type outside the four branches keeps whatever icons and step settings the recycled
        // view already had; only the title, colors, selectable flag, hidden value text and value
        // are refreshed for it.
        viewHolder.view.setValue(model.currentValue)
        // Attached last, so each reported value goes out with the setting captured from this
        // model.
        viewHolder.view.setOnValueChangeListener { value ->
            listener.onReaderSettingNumberChanged(model.readerSetting, value)
        }
    }

    /**
     * Keeps the typed view so binding can reach its title, icons and value controls without
     * casting.
     */
    inner class ReaderSettingsPercentViewHolder(
        val view: ReaderSettingPercentView
    ) : RecyclerView.ViewHolder(view)
}
