/*
 * Declares the contract for recording My Books actions to analytics, with section type, art type
 * and book id to tag each event.
 */
package ru.calvovel.android.user.mybooks.analytic

import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType

interface MyBooksAnalytic {
    fun openMyBookTab()
    fun openMyBookSection(sectionType: BookSectionType)
    /**
     * artType is nullable here, unlike in the read-listen methods, so implementations must accept
     * a missing type.
     */
    fun onDeleteFromMyBooksClicked(
        artType: AnalyticArtType?,
        action: Action,
        sectionType: BookSectionType,
        bookId: Long,
    )

    fun onSearchClicked()
    fun onReadListenCLicked(artType: AnalyticArtType, sectionType: BookSectionType, bookId: Long)
    fun clickOnFilter(filterValue: FilterValue, sectionType: BookSectionType)
    fun onCreateListSuccessful()
    fun onRenameListSuccessful()
    fun onDeleteListSuccessful()
    fun clickOnBookFromSliderReadListen(artType: AnalyticArtType, bookId: Long)
}
