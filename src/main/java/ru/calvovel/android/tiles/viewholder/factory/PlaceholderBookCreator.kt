package ru.calvovel.android.tiles.viewholder.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvovel.android.tiles.databinding.LayoutItemPlaceholderBinding
import ru.calvovel.android.tiles.viewholder.PlaceholderBookViewHolder

/**
 * Builds a PlaceholderBookViewHolder from its layout, inflated through the tiles theme.
 */
class PlaceholderBookCreator {
    fun create(parent: ViewGroup): PlaceholderBookViewHolder =
        PlaceholderBookViewHolder(
            LayoutItemPlaceholderBinding.inflate(LayoutInflater.from(createContextWithTilesTheme(parent.context)), parent, false)
        )
}
