package ru.calvovel.android.tiles.viewholder.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvovel.android.tiles.databinding.LayoutItemTagBinding
import ru.calvovel.android.tiles.viewholder.TagViewHolder

/**
 * Builds a TagViewHolder from its layout, inflated through the tiles theme.
 */
class TagViewHolderCreator {
    fun create(parent: ViewGroup): TagViewHolder =
        TagViewHolder(
            LayoutItemTagBinding.inflate(LayoutInflater.from(createContextWithTilesTheme(parent.context)), parent, false)
        )
}
