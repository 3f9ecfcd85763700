package ru.calvovel.android.tiles.viewholder.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvovel.android.tiles.databinding.LayoutItemGenreBinding
import ru.calvovel.android.tiles.viewholder.GenreViewHolder

/**
 * Builds a GenreViewHolder from its layout, inflated through the tiles theme.
 */
class GenreViewHolderCreator {
    fun create(parent: ViewGroup): GenreViewHolder =
        GenreViewHolder(
            LayoutItemGenreBinding.inflate(LayoutInflater.from(createContextWithTilesTheme(parent.context)), parent, false)
        )
}
