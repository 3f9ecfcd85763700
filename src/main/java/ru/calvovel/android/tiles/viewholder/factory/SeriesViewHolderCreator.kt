package ru.calvovel.android.tiles.viewholder.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.tiles.databinding.LayoutItemSeriesBinding
import ru.calvovel.android.tiles.viewholder.SeriesViewHolder

/**
 * Builds a SeriesViewHolder from its layout, inflated through the tiles theme.
 */
class SeriesViewHolderCreator(
    private val imageManager: ImageManager,
) {
    fun create(parent: ViewGroup): SeriesViewHolder =
        SeriesViewHolder(
            LayoutItemSeriesBinding.inflate(LayoutInflater.from(createContextWithTilesTheme(parent.context)), parent, false), imageManager
        )
}
