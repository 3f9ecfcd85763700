/*
 * Tags a book list as either remote mini books or user local books, so both kinds can share one
 * list.
 */
package ru.calvovel.android.user.mybooks.presentation.pagination

import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.userlocalbook.domain.UserLocalBookDomain

sealed class MyBookType {
    /**
     * Only this variant allows its list to be null.
     */
    data class BookDomain(
        val listBook: List<MiniBookDomain>?
    ):MyBookType()

    data class LocalBook(
        val listLocalBook: List<UserLocalBookDomain>
    ):MyBookType()
}
