/*
 * Holds the loaded book list in a state flow that observers can collect, and checks whether a book
 * is in it by hub id.
 */
package ru.calvovel.android.ralvifen.repository.mybooks

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.calvovel.android.core.models.book.domain.MyBookInfo

class MyBookListHolder(initialBookIdSet: Set<Long>) {

    private val bookIds = initialBookIdSet

    /**
     * Null means no list has been loaded yet, and updateBookList replaces the whole list.
     */
    private val bookList: MutableStateFlow<List<MyBookInfo>?> = MutableStateFlow(null)
    val bookListFlow: StateFlow<List<MyBookInfo>?> = bookList.asStateFlow()

    fun updateBookList(newBookList: List<MyBookInfo>) {
        this.bookList.value = newBookList
    }

    // Falls back to the initial id set until a book list has been loaded
    fun isContainsBook(bookId: Long): Boolean {
        // With initial set {3} and a loaded list of hub ids [5, 7], checking 3 returns false.
        return bookList.value?.map { book -> book.hubId }?.contains(bookId) ?: bookIds.contains(bookId)
    }

}
