/*
 * Pairs a sequence with the book tiles shown for it.
 */
package ru.calvovel.android.ui.fragments.booksequencelist

import ru.calvovel.android.core.models.Sequence
import ru.calvovel.android.slider.ArtSliderTileItem

data class SubsequenceItem(val books: List<ArtSliderTileItem>, val subsequence: Sequence)
