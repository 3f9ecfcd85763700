/*
 * Plugs GenreAndTagsItem rows into a delegate-based list. It inflates a TagsAndGenreViewHolder,
 * forwards chip clicks to a Listener and binds each item's genres, tags and title. Every time a
 * row is attached to the window, its spacing decoration is rebuilt.
 */
package ru.calvovel.android.tags

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.genre.GenreModel
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.tags.databinding.ListItemTagsBinding

class TagsAndGenresDelegateAdapter(
    private val listener: Listener
) : DelegateAdapter<GenreAndTagsItem, TagsAndGenreViewHolder>(GenreAndTagsItem::class.java) {

    interface Listener {
        fun onTagClick(tag: TagModel)
        fun onGenreClick(genre: GenreModel)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ListItemTagsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The 16dp edge padding gives the title 8dp margins on each side; title clicks do nothing.
        return TagsAndGenreViewHolder(
            binding = binding,
            startEndPaddings = dpToPx(16F),
            onTagClick = listener::onTagClick,
            onGenreClick = listener::onGenreClick,
            onTitleClick = {}
        )
    }

    override fun bindViewHolder(
        model: GenreAndTagsItem,
        viewHolder: TagsAndGenreViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every update is a full bind.
        viewHolder.bind(model.genres, model.tags, model.titleResId)
    }

    override fun onViewAttachedToWindow(viewHolder: TagsAndGenreViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        // This runs on each attach, so the spacing is rebuilt whenever a recycled row reappears.
        viewHolder.setupLayoutManager()
    }
}
