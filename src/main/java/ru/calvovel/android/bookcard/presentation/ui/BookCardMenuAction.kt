package ru.calvovel.android.bookcard.presentation.ui

/**
 * Actions of the book card's top bar that the view model runs (BookCardViewModel.onMenuActionClick).
 */
enum class BookCardMenuAction {
    ADD_TO_FAVOURITES,
}
