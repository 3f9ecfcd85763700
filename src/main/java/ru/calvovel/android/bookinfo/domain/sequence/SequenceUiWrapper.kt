/*
 * Pairs a Sequence with its slider tile items; the list defaults to empty but its type still
 * allows null.
 */
package ru.calvovel.android.bookinfo.domain.sequence

import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem
import ru.calvovel.android.core.models.Sequence

data class SequenceUiWrapper(
    val sequence: Sequence,
    val sequenceArts: List<ArtSliderTileItem>? = emptyList()
)
