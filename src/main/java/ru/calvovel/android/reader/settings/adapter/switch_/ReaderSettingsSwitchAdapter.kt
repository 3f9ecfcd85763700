/*
 * Shows one on/off reader setting per list row as a SettingSwitchView in a delegate-based
 * RecyclerView adapter. createViewHolder inflates the row, and bindViewHolder fills it from a
 * ReaderSettingsSwitchAdapterItem with the title, an optional subtitle, the checked state,
 * theme-based text colours and switch tints. Switch changes go to the fragment listener through
 * onReaderSettingBooleanChanged with the item's setting. Rows are recycled, so each bind first
 * clears what an earlier item left behind.
 */
package ru.calvovel.android.reader.settings.adapter.switch_

import android.view.ViewGroup

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import android.content.res.ColorStateList
import android.graphics.Color

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.reader.base.ReaderSettingTheme
import ru.calvovel.android.reader.settings.R
import ru.calvovel.android.reader.settings.ReaderSettingFragment
import ru.calvovel.android.reader.settings.adapter.setTextColorByTheme
import ru.calvovel.android.reader.settings.view.SettingSwitchView
import ru.calvovel.android.commons.R as commonsR

internal class ReaderSettingsSwitchAdapter(
    val listener: ReaderSettingFragment.OnReaderSettingsChangedListener
) : DelegateAdapter<ReaderSettingsSwitchAdapterItem, ReaderSettingsSwitchAdapter.ReaderSettingsSwitchViewHolder>(
    ReaderSettingsSwitchAdapterItem::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The layout's root must be a SettingSwitchView, or this cast throws when the row is
        // created.
        val view = parent.inflate(R.layout.list_item_reader_settings_switch, false) as SettingSwitchView
        return ReaderSettingsSwitchViewHolder(view)
    }

    override fun bindViewHolder(
        model: ReaderSettingsSwitchAdapterItem,
        viewHolder: ReaderSettingsSwitchViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        val v = viewHolder.view
        // The subtitle starts hidden and is shown only when the item has a subTitleId, so a
        // recycled row never keeps another item's subtitle.
        v.setSettingSubtitleVisibility(false)
        // The listener is cleared before setChecked so that applying the bound value is not
        // reported through a listener left from an earlier bind.
        v.setOnSwitchChangeListener(null)
        v.setChecked(model.isEnabled)
        v.setSettingName(v.context.getString(model.titleId))
        model.subTitleId?.let {
            v.setSettingSubtitle(v.context.getString(it))
            v.settingNameSubtitle.setTextColorByTheme(
                model.readerSetting.theme
            )
            v.setSettingSubtitleVisibility(true)
        }
        // This is set after setChecked, so only later changes reach the fragment, each tagged with
        // this item's readerSetting.
        v.setOnSwitchChangeListener { isChecked ->
            listener.onReaderSettingBooleanChanged(model.readerSetting, isChecked)
        }
        with(viewHolder.view) {
            settingName.setTextColorByTheme(model.readerSetting.theme)
            val switch: SwitchCompat = this.switch
            val isDarkTheme = model.readerSetting.theme == ReaderSettingTheme.DARK
            // For the thumb tint, the first state set matches unchecked (negated state_checked)
            // and the second matches checked. Unchecked is grey on the DARK theme and white
            // otherwise, and checked is the theme's colorSecondary.
            DrawableCompat.setTintList(
                DrawableCompat.wrap(switch.thumbDrawable),
                ColorStateList(
                    arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)),
                    intArrayOf(
                        ContextCompat.getColor(
                            switch.context,
                            if (isDarkTheme) {
                                commonsR.color.grey
                            } else {
                                ru.calvovel.android.design.R.color.white
                            }
                        ),
                        resolveColorInt(
                            switch.context, com.google.android.material.R.attr.colorSecondary
                        )
                    )
                )
            )
            // The track uses the same two states: plain gray when unchecked and the theme's
            // colorSecondaryVariant when checked.
            DrawableCompat.setTintList(
                DrawableCompat.wrap(switch.trackDrawable),
                ColorStateList(
                    arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)),
                    intArrayOf(
                        Color.GRAY,
                        resolveColorInt(
                            switch.context, com.google.android.material.R.attr.colorSecondaryVariant
                        )
                    )
                )
            )
        }
        // A tap on the row sets the switch to the opposite of the value it was bound with, so a
        // row bound as true is set to false.
        viewHolder.itemView.setOnClickListener {
            viewHolder.view.setChecked(!model.isEnabled)
        }
    }

    internal inner class ReaderSettingsSwitchViewHolder(val view: SettingSwitchView) : RecyclerView.ViewHolder(view)
}
