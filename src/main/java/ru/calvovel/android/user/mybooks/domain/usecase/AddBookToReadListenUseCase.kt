/*
 * Use case that forwards a book id to the write-only repository to add it to read-listen.
 */
package ru.calvovel.android.user.mybooks.domain.usecase

import ru.calvovel.android.user.mybooks.data.repository.MyBooksWriteOnlyRepository

class AddBookToReadListenUseCase(private val myBooksWriteOnlyRepository: MyBooksWriteOnlyRepository) {

    suspend operator fun invoke(bookId: Long) {
        myBooksWriteOnlyRepository.addBookToReadListen(bookId)
    }
}
