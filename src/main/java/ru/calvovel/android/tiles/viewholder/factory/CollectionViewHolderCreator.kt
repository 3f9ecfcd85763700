package ru.calvovel.android.tiles.viewholder.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.tiles.databinding.LayoutItemCollectionBinding
import ru.calvovel.android.tiles.viewholder.CollectionViewHolder

/**
 * Builds a CollectionViewHolder from its layout, inflated through the tiles theme.
 */
class CollectionViewHolderCreator(
    private val imageManager: ImageManager,
) {
    fun create(parent: ViewGroup): CollectionViewHolder =
        CollectionViewHolder(
            LayoutItemCollectionBinding.inflate(LayoutInflater.from(createContextWithTilesTheme(parent.context)), parent, false), imageManager
        )
}
