/*
 * Shows a reader number setting as a themed discrete seek bar row in a delegate-based list.
 * bindViewHolder colors the bar for the item's theme, forces the thumb to redraw, sets the stored
 * level and attaches callbacks. Both dragging and the auto-brightness click report through
 * onReaderSettingNumberChanged with the item's setting.
 */
package ru.calvovel.android.reader.settings.adapter.seekbar

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.adw.library.widgets.discreteseekbar.internal.drawable.ThumbDrawable

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.reader.base.ReaderSettingTheme
import ru.calvovel.android.reader.base.Utils
import ru.calvovel.android.reader.settings.R
import ru.calvovel.android.reader.settings.ReaderSettingFragment
import ru.calvovel.android.reader.settings.databinding.ListItemReaderSettingsSeekBarBinding

class ReaderSettingsSeekBarAdapter(
    val listener: ReaderSettingFragment.OnReaderSettingsChangedListener
) : DelegateAdapter<ReaderSettingsSeekBarAdapterItem, ReaderSettingsSeekBarAdapter.ReaderSeekBarViewHolder>(ReaderSettingsSeekBarAdapterItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ReaderSeekBarViewHolder(parent.inflate(R.layout.list_item_reader_settings_seek_bar))
    }

    override fun bindViewHolder(
        model: ReaderSettingsSeekBarAdapterItem,
        viewHolder: ReaderSeekBarViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Dark and sepia are checked separately, and any other theme passes false for both. The
        // colors come back nullable and are forced with !!, so a null from
        // Utils.getSeekBarSettings throws here before anything is drawn.
        val (activeTrackColor, activeThumbColor) = Utils.getSeekBarSettings(
            viewHolder.itemView.context,
            model.readerSetting.theme == ReaderSettingTheme.DARK,
            model.readerSetting.theme == ReaderSettingTheme.SEPIA
        )
        // Scrubber and thumb share the thumb color; only the track gets its own color.
        var scrubberColorStateList = ColorStateList.valueOf(activeThumbColor!!)
        var thumbColorStateList = ColorStateList.valueOf(activeThumbColor)

        viewHolder.binding.settingBrightnessLevel.getmDiscreteSeekBar().setTrackColor(ColorStateList.valueOf(activeTrackColor!!))
        viewHolder.binding.settingBrightnessLevel.getmDiscreteSeekBar().setScrubberColor(scrubberColorStateList)
        viewHolder.binding.settingBrightnessLevel.getmDiscreteSeekBar().setThumbColor(thumbColorStateList, activeThumbColor)

        // Both listeners are replaced on every bind, so a recycled row reports to the setting of
        // the item now shown.
        viewHolder.binding.settingBrightnessLevel.setOnAutoBrightnessClick { progress ->
            listener.onReaderSettingNumberChanged(model.readerSetting, progress)
        }

        // Force the thumb drawable to redraw with the new colors
        val fieldF = viewHolder.binding.settingBrightnessLevel.getmDiscreteSeekBar().javaClass.getDeclaredField("mThumb")
        // mThumb is private, so access must be granted first; getDeclaredField throws if the name
        // is absent, and the cast throws if the field holds another type.
        fieldF.isAccessible = true
        val mDrawable = fieldF[viewHolder.binding.settingBrightnessLevel.getmDiscreteSeekBar()] as ThumbDrawable
        mDrawable.invalidateSelf()

        viewHolder.binding.settingBrightnessLevel.setValue(model.currentValue, model.readerSetting.theme)
        // Dragging the bar passes the new level on as the setting's number.
        viewHolder.binding.settingBrightnessLevel.setOnValueChangedListener { value ->
            listener.onReaderSettingNumberChanged(model.readerSetting, value)
        }
    }

    /**
     * The layout is bound once per holder, and every rebind reuses these view references.
     */
    inner class ReaderSeekBarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ListItemReaderSettingsSeekBarBinding = ListItemReaderSettingsSeekBarBinding.bind(itemView)
    }
}
