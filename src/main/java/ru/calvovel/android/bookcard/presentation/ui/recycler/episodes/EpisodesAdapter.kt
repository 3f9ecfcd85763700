/*
 * Plugs episode rows into the delegate adapter system, which matches them by EpisodeItem's class.
 * createViewHolder inflates a themed row and gives it the adapter's listener, image manager and
 * click listener. bindViewHolder then fills it with an item. Every holder shares these three
 * objects, so taps from any row reach the same handlers, tagged with that row's episode id.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.episodes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemEpisodeBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager

@StabilityInferred(parameters = 0)
class EpisodesAdapter(
    private val listener: Listener,
    private val imageManager: ImageManager,
    private val genericBookItemClickListener: GenericBookItemClickListener,
) : DelegateAdapter<EpisodeItem, EpisodeViewHolder>(EpisodeItem::class.java) {

    interface Listener {
        fun onPlayEpisodeClick(id: Long)
        fun onExpandEpisodeDescriptionClick(id: Long)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context

        return EpisodeViewHolder(
            ListItemEpisodeBinding.inflate(
                LayoutInflater.from(createContextWithBookcardTheme(context)),
                parent,
                false
            ),
            listener,
            imageManager,
            genericBookItemClickListener
        )
    }

    override fun bindViewHolder(
        model: EpisodeItem,
        viewHolder: EpisodeViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        // Payloads are ignored, so every update rebinds the whole row.
        viewHolder.bind(model)
    }
}
