/*
 * Renders TargetApp options as rows that reuse the deeplink option layout: each row shows a
 * display name and a selection mark. The click handler is attached once in createViewHolder. It
 * reads the item that bindViewHolder last stored and hands it to the listener.
 */
package ru.calvovel.android.customdebug.ui.deeplink

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.customdebug.databinding.ItemDeeplinkOptionBinding
import ru.calvovel.android.customdebug.presentation.deeplink.TargetApp

class TargetAppOptionsAdapter(val listener: TargetApp.OnTargetAppClickListener) :
    DelegateAdapter<TargetApp, TargetAppOptionsAdapter.TargetAppOptionsViewHolder>(TargetApp::class.java) {
    override fun bindViewHolder(
        model: TargetApp,
        viewHolder: TargetAppOptionsViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Kept so taps on a recycled holder report the app it currently shows.
        viewHolder.item = model
        with(viewHolder.binding) {
            textViewDeeplinkOption.text = model.displayName
            // Invisible rather than gone, so the mark's space stays reserved and row text does not
            // shift.
            imageViewSelectedStatusIndicator.isInvisible = !model.isSelected
        }
    }

    override fun createViewHolder(parent: ViewGroup): TargetAppOptionsViewHolder {
        val binding = ItemDeeplinkOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = TargetAppOptionsViewHolder(binding)
        holder.itemView.setOnClickListener {
            // Taps before the first bind would fail on the uninitialized lateinit item.
            listener.onTargetAppClick(holder.item)
        }

        return holder
    }

    class TargetAppOptionsViewHolder(
        val binding: ItemDeeplinkOptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        lateinit var item: TargetApp
    }
}
