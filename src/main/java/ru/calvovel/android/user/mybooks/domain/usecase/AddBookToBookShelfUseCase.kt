/*
 * Use case that forwards a book id and target shelf ids to the write-only repository to add the
 * book to those shelves.
 */
package ru.calvovel.android.user.mybooks.domain.usecase

import ru.calvovel.android.user.mybooks.data.repository.MyBooksWriteOnlyRepository

class AddBookToBookShelfUseCase(private val myBooksWriteOnlyRepository: MyBooksWriteOnlyRepository) {

    /**
     * Local and server list ids travel as two separate sets in one call.
     */
    suspend operator fun invoke(bookId: Long, targetBookListLocalIds: Set<Long>, targetBookListServerIds: Set<Long>) {
        myBooksWriteOnlyRepository.addBookToShelf(bookId, targetBookListLocalIds, targetBookListServerIds)
    }

}
