/*
 * Binds the header row of an expandable reader setting, showing its label resource, its current
 * value (a value resource wins over text), theme colours and an arrow that reflects whether the
 * list is expanded. The row keeps no state of its own. A tap sends the inverted expansion flag to
 * the shared listener, and the arrow only changes when a new item with the flipped flag is bound,
 * which the item's content hash detects because it includes isExpanded.
 */
package ru.calvovel.android.reader.settings.adapter.spinner

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.reader.settings.R
import ru.calvovel.android.reader.settings.ReaderSettingFragment
import ru.calvovel.android.reader.settings.adapter.setTextColorByTheme
import ru.calvovel.android.reader.settings.databinding.ListItemReaderSettingsSelectBinding

internal class ReaderSettingsSelectAdapter(
    listener: ReaderSettingFragment.OnReaderSettingsChangedListener,
) : DelegateAdapter<ReaderSettingsSelectAdapterItem, ReaderSettingsSelectAdapter.ReaderSettingsSpinnerViewHolder>(
    ReaderSettingsSelectAdapterItem::class.java
) {
    val listener = listener
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ReaderSettingsSpinnerViewHolder(
        parent.inflate(R.layout.list_item_reader_settings_select, false)
    )

    override fun bindViewHolder(
        model: ReaderSettingsSelectAdapterItem,
        viewHolder: ReaderSettingsSpinnerViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        viewHolder.binding.settingLabel.setText(model.label)
        // A non-null value resource takes precedence; otherwise the text value is shown, and a
        // null text leaves the field empty.
        if (model.currentValueResource!=null){
            viewHolder.binding.tvSettingSpinnerValue.setText(model.currentValueResource)
        }
        else {
            viewHolder.binding.tvSettingSpinnerValue.setText(model.currentValue)
        }
        viewHolder.binding.settingLabel.setTextColorByTheme(model.readerSetting.theme)
        viewHolder.binding.tvSettingSpinnerValue.setTextColorByTheme(model.readerSetting.theme,true)
        // Clicking the header asks the listener to toggle the expanded state.
        viewHolder.binding.root.setOnClickListener {
            listener.onReaderSettingBooleanChanged(model.readerSetting, !model.isExpanded)
        }
        // The arrow goes in the end slot and the zeros clear the other three slots, so the top
        // arrow shows when expanded and the bottom arrow when collapsed.
        if (model.isExpanded){
            viewHolder.binding.tvSettingSpinnerValue.setCompoundDrawablesRelativeWithIntrinsicBounds( 0, 0,  R.drawable.ic_reader_settings_top_arrow, 0)
        }
        else {
            viewHolder.binding.tvSettingSpinnerValue.setCompoundDrawablesRelativeWithIntrinsicBounds( 0, 0,  R.drawable.ic_reader_setting_bottom_arrow, 0)
        }
    }

    inner class ReaderSettingsSpinnerViewHolder(val view:View): RecyclerView.ViewHolder(view){
        /**
         * Bound once per holder and reused on each bind.
         */
        val binding=ListItemReaderSettingsSelectBinding.bind(view)
    }
}
