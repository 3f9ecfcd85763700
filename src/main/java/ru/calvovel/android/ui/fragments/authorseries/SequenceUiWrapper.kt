/*
 * Pairs a Sequence with its art slider tiles, which default to an empty list.
 */
package ru.calvovel.android.ui.fragments.authorseries

import ru.calvovel.android.core.models.Sequence
import ru.calvovel.android.slider.models.ArtSliderTileItem

data class SequenceUiWrapper(
    val sequence: Sequence,
    val sequenceArts: List<ArtSliderTileItem>? = listOf()
)
