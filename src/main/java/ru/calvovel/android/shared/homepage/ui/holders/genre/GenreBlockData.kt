/*
 * Bundles a genre block's art slider tiles with its subgenres, both held in immutable collection
 * types.
 */
package ru.calvovel.android.shared.homepage.ui.holders.genre

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.slider.ArtSliderTileItem

/**
 * As a data class, equality and copy cover both lists, so a changed tile or subgenre list yields
 * an unequal instance.
 */
data class GenreBlockData(
    val arts: PersistentList<ArtSliderTileItem>,
    val subgenreList: ImmutableList<GenreDomain>
)
