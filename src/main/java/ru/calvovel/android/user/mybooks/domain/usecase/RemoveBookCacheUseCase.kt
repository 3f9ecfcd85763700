/*
 * Passes a book id and its page list unchanged to the write-only repository, which removes that
 * book from the sliders cache.
 */
package ru.calvovel.android.user.mybooks.domain.usecase

import ru.calvovel.android.user.mybooks.data.repository.MyBooksWriteOnlyRepository

class RemoveBookCacheUseCase(
        @JvmField val myBooksWriteOnlyRepository: MyBooksWriteOnlyRepository
) {
    suspend operator fun invoke(bookId: Long, pages: List<String>) {
        myBooksWriteOnlyRepository.removeBookFromSlidersCache(bookId, pages)
    }
}
