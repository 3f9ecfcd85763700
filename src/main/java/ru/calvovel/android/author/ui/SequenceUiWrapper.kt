/*
 * Pairs a sequence with its slider tiles; the tile list defaults to empty but may also be null.
 */
package ru.calvovel.android.author.ui

import ru.calvovel.android.core.models.Sequence
import ru.calvovel.android.slider.ArtSliderTileItem

data class SequenceUiWrapper(
    val sequence: Sequence,
    val sequenceArts: List<ArtSliderTileItem>? = emptyList()
)
