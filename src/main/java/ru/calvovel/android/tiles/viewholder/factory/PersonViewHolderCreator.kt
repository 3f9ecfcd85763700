package ru.calvovel.android.tiles.viewholder.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvovel.android.tiles.databinding.LayoutItemPersonBinding
import ru.calvovel.android.tiles.viewholder.PersonViewHolder

/**
 * Builds a PersonViewHolder from its layout, inflated through the tiles theme.
 */
class PersonViewHolderCreator {
    fun create(parent: ViewGroup): PersonViewHolder =
        PersonViewHolder(
            LayoutItemPersonBinding.inflate(LayoutInflater.from(createContextWithTilesTheme(parent.context)), parent, false)
        )
}
