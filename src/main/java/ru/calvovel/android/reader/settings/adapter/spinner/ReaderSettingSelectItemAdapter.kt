/*
 * Binds one selectable option row of a string-valued reader setting. The title comes from the
 * item's text label or, failing that, from its label resource, and an optional description fills
 * the subtitle. A radio icon marks the option whose resolved label equals the resolved current
 * value. Tapping the row reports the option through the shared listener, as text or as a resource
 * id depending on which label the item carries. Both text views are recoloured from the setting's
 * theme on every bind.
 */
package ru.calvovel.android.reader.settings.adapter.spinner

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.reader.settings.R
import ru.calvovel.android.reader.settings.ReaderSettingFragment
import ru.calvovel.android.reader.settings.adapter.setTextColorByTheme
import ru.calvovel.android.reader.settings.databinding.ListItemReaderSettingsSelectItemBinding

internal class ReaderSettingSelectItemAdapter(
    listener: ReaderSettingFragment.OnReaderSettingsChangedListener,
) : DelegateAdapter<ReaderSettingSelectItemAdapterItem, ReaderSettingSelectItemAdapter.ReaderSettingSelectItemViewHolder>(
    ReaderSettingSelectItemAdapterItem::class.java
) {
    val listener = listener
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ReaderSettingSelectItemViewHolder(
        parent.inflate(R.layout.list_item_reader_settings_select_item)
    )

    override fun bindViewHolder(
        model: ReaderSettingSelectItemAdapterItem,
        viewHolder: ReaderSettingSelectItemViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        // Hide the subtitle first because holders are recycled: a row bound earlier with a
        // description would otherwise keep showing it.
        viewHolder.binding.settingSelectSubtitle.isGone=true
        // A null or empty text label falls through to the label resource; with neither, the title
        // is null.
        val settingLabel = model.label.takeIf {
            !it.isNullOrEmpty()
        } ?: model.labelResource?.let {
            (viewHolder.holderContext().getString(it))
        }
        viewHolder.binding.settingSelectTitle.text=settingLabel
        if (model.description!=null){
            viewHolder.binding.settingSelectSubtitle.text=model.description
            viewHolder.binding.settingSelectSubtitle.isVisible=true
        }
        // Items with a text label carry their value as text; otherwise it is a string resource
        val currentValue= if (!model.label.isNullOrEmpty()) {
            model.currentValue
        } else model.currentValueResource?.let {
            (viewHolder.holderContext().getString(it))
          }
        // Selection is a comparison of resolved strings, e.g. an item whose labelResource and
        // currentValueResource are the same resource resolves both to the same string and gets the
        // selected icon.
        if (settingLabel==currentValue){
            viewHolder.binding.settingSelectRadioButton.setImageResource(R.drawable.ic_reader_setting_radio_button_selected)
        }
        else{
            viewHolder.binding.settingSelectRadioButton.setImageResource(R.drawable.ic_reader_setting_radio_button_non_selected)
        }
        // The click hands back the label text as the new value; a resource-labelled item hands
        // back its label resource instead.
        viewHolder.view.setOnClickListener {
            if (!model.label.isNullOrEmpty()) {
                settingLabel?.let { listener.onReaderSettingStringChanged(model.readerSetting, it) }
            } else {
                model.labelResource?.let { listener.onReaderSettingStringResourceChanged(model.readerSetting, it) }
            }
        }
        // Colours are reapplied on each bind so recycled rows follow the setting's current theme.
        viewHolder.binding.settingSelectTitle.setTextColorByTheme(model.readerSetting.theme)
        viewHolder.binding.settingSelectSubtitle.setTextColorByTheme(model.readerSetting.theme)
    }

    inner class ReaderSettingSelectItemViewHolder(val view:View): RecyclerView.ViewHolder(view){
        /**
         * The binding is created once per holder and reused across binds.
         */
        val binding=ListItemReaderSettingsSelectItemBinding.bind(view)
    }
}
