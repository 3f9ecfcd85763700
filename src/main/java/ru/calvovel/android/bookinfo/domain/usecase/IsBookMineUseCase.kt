/*
 * Reports whether a book id is in the list kept by MyBookListHolder.
 */
package ru.calvovel.android.bookinfo.domain.usecase

import ru.calvovel.android.mybooks.MyBookListHolder

class IsBookMineUseCase(private val myBookListHolder: MyBookListHolder) {

    operator fun invoke(bookId: Long): Boolean {
        return myBookListHolder.isContainsBook(bookId)
    }
}
