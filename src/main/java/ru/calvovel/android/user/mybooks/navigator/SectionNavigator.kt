/*
 * Declares how a book section is opened, given its section type.
 */
package ru.calvovel.android.user.mybooks.navigator

import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType

interface SectionNavigator {
    fun navigate(bookSectionType: BookSectionType)
}
