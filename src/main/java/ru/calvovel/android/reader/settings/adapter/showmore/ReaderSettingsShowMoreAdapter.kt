/*
 * Shows a tappable "show more" row for a boolean reader setting. createViewHolder inflates and
 * binds the layout once, and bindViewHolder hands the item to the holder. The holder sets the
 * label and onboarding dot, then routes taps to the adapter's listener.
 */
package ru.calvovel.android.reader.settings.adapter.showmore

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.reader.settings.R
import ru.calvovel.android.reader.settings.ReaderSettingFragment
import ru.calvovel.android.reader.settings.databinding.ListItemReaderSettingsShowMoreBinding

class ReaderSettingsShowMoreAdapter(
    val listener: ReaderSettingFragment.OnReaderSettingsChangedListener
) : DelegateAdapter<ReaderSettingsShowMoreAdapterItem, ReaderSettingsShowMoreAdapter.ReaderSettingsShowMoreViewHolder>(ReaderSettingsShowMoreAdapterItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListItemReaderSettingsShowMoreBinding.bind(
            parent.inflate(R.layout.list_item_reader_settings_show_more)
        )
        return ReaderSettingsShowMoreViewHolder(binding)
    }

    override fun bindViewHolder(
        model: ReaderSettingsShowMoreAdapterItem,
        viewHolder: ReaderSettingsShowMoreViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // payloads are ignored, so every bind redoes the label, the dot and the click handler in
        // full.
        viewHolder.bind(model)
    }

    inner class ReaderSettingsShowMoreViewHolder(val binding: ListItemReaderSettingsShowMoreBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ReaderSettingsShowMoreAdapterItem) {
            // GONE rather than INVISIBLE, so the hidden dot takes no space in the row.
            binding.imageOnboardingDot.visibility = if (item.isLastOnboardingStepSkipped) View.VISIBLE else View.GONE
            binding.tvShowMoreSettings.text = item.label

            binding.root.setOnClickListener {
                // Passes the item's stored isEnabled as it is, not inverted, so the listener gets
                // the value the row was built with.
                listener.onReaderSettingBooleanChanged(item.readerSetting, item.isEnabled)
            }
        }
    }
}
