/*
 * Callbacks for a sequence row: one for a tapped book tile, one for the whole sequence.
 */
package ru.calvovel.android.ui.fragments.booksequencelist.subsequence

import ru.calvovel.android.core.models.Sequence
import ru.calvovel.android.slider.ArtSliderTileItem

interface OnSubSequenceItemClick {

    fun onSeriesItemClick(artSliderTileItem: ArtSliderTileItem)

    fun onSubsequenceItemClick(sequence: Sequence)

}
