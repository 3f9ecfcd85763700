package ru.calvovel.android.bookcard.presentation.ui.recycler

/** Where a book list block of the book card shows its "show all" link: in its title or after its books. */
enum class BookListContainerShowAllType {
    TOP,
    END
}
