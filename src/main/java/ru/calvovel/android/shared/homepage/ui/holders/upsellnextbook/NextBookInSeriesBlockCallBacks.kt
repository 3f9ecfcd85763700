package ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook

import ru.calvovel.android.slider.ArtSliderTileItem

/**
 * Groups the next-book-in-series block's five callbacks into one value, and being a data class,
 * its equality compares them field by field.
 */
data class NextBookInSeriesBlockCallBacks(
    val onMainButtonClick: () -> Unit,
    val onFragmentClick: () -> Unit,
    val onFavouriteCLick: (ArtSliderTileItem) -> Unit,
    val onCoverClick: () -> Unit,
    val onBecameFullyVIsible: () -> Unit,
)
