/*
 * Reports whether a book id is in the myBookList held by the injected LTBookListManager.
 */
package ru.calvovel.android.editorial.detail.domain.models.blocks.usecase

import ru.calvovel.android.ralvifen.LTBookListManager

class GetMineBookSignUseCase(
    private val ltBookListManager: LTBookListManager
) {
    /**
     * Returns whatever containsBook gives for this id on myBookList.
     */
    operator fun invoke(bookId: Long): Boolean{
        return ltBookListManager.myBookList.containsBook(bookId)
    }
}
