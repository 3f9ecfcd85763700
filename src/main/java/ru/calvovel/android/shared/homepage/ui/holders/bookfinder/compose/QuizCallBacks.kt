/*
 * Bundles the eight quiz callbacks into one data class so they travel as a single value, and
 * equality compares all eight properties.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose

data class QuizCallBacks(
    val onFavouriteClick: BookFinderQuizFavouriteClickHandler,
    val onBookClick: BookFinderQuizOpenBookHandler,
    val onOptionCLick: (String) -> Unit,
    val onNextClick: () -> Unit,
    val onPrevClick: () -> Unit,
    val onRestartClick: () -> Unit,
    val onBecameFullyVisible: BookFinderQuizSetup,
    val onPagerScrolled: () -> Unit,
)
