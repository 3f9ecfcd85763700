/*
 * Connects AudioSerialEpisodeAdapterItem models to Compose-backed RecyclerView rows.
 * createViewHolder inflates the compose container layout, and bindViewHolder hands the model to
 * the holder, which renders it through Compose.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.audioserial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemComposeContainerBinding
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

@StabilityInferred(parameters = 0)
internal class AudioSerialEpisodeDelegateAdapter :
    DelegateAdapter<AudioSerialEpisodeAdapterItem, AudioSerialEpisodeViewHolder>(AudioSerialEpisodeAdapterItem::class.java) {

    /**
     * Inflated with parent.context as is, unlike ArtTypeAdapter. attachToParent is false because
     * RecyclerView attaches the row.
     */
    override fun createViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder =
        AudioSerialEpisodeViewHolder(
            ListItemComposeContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun bindViewHolder(
        model: AudioSerialEpisodeAdapterItem,
        viewHolder: AudioSerialEpisodeViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored. Each bind pushes the whole model to the holder.
        viewHolder.bind(model)
    }
}
