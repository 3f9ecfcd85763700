/*
 * Contract for reporting selection toggles. Callers invoke onBookListSelected, and consumers
 * collect event pairs of a list and its requested state.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists.listener

import kotlinx.coroutines.flow.SharedFlow

import ru.calvovel.android.core.models.book.BookList

interface SelectBookListListener {
    val event: SharedFlow<Pair<BookList, Boolean>>

    fun onBookListSelected(bookList: BookList, isSelected: Boolean)
}
