/*
 * Holds the two handlers the other-editions block calls: one for the all button and one for a
 * single book.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.otherpapereditions

class OtherPaperEditionsCallbacks(
    val onAllButtonClick: () -> Unit,
    val onItemClick: (item: OtherPaperEditionsItem.Book) -> Unit,
) {
    companion object {
        /**
         * The getter builds a fresh no-op instance on each access.
         */
        val stub: OtherPaperEditionsCallbacks
            get() = OtherPaperEditionsCallbacks(
                onAllButtonClick = {},
                onItemClick = {},
            )
    }
}
