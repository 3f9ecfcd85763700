/*
 * Supplies the episode list's loading placeholder rows: each EpisodeShimmerItem gets a view holder
 * whose layout is inflated once and never filled with data.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.shimmer.episode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemEpisodeShimmerBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

/**
 * Passes EpisodeShimmerItem's class to DelegateAdapter, tying this adapter to that item type.
 */
internal class EpisodeShimmerAdapter :
    DelegateAdapter<EpisodeShimmerItem, EpisodeShimmerViewHolder>(EpisodeShimmerItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val contextThemeWrapper = parent.context
            .createContextWithBookcardTheme()

        // attachToRoot is false because RecyclerView attaches item views itself; parent only
        // supplies layout parameters, and the inflater comes from the context returned by
        // createContextWithBookcardTheme, so the layout resolves attributes against it.
        val binding = ListItemEpisodeShimmerBinding
            .inflate(
                LayoutInflater.from(contextThemeWrapper),
                parent,
                false
            )

        return EpisodeShimmerViewHolder(binding)
    }

    override fun bindViewHolder(
        model: EpisodeShimmerItem,
        viewHolder: EpisodeShimmerViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        // Shimmer placeholder has no data to bind
    }
}
