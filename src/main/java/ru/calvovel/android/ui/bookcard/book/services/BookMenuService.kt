/*
 * Contract that turns a book's main info into the list of menu actions to show.
 */
package ru.calvovel.android.ui.bookcard.book.services

import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.ui.bookcard.book.menu.BookMenuItem

interface BookMenuService {
    fun buildBookMenu(book: BookMainInfo): List<BookMenuItem>
}
