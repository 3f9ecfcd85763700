/*
 * Hands back the repository's book-review event stream of Long values unchanged, calling
 * getBookReviewEvent on each call.
 */
package ru.calvovel.android.user.mybooks.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.bookinfo.domain.repository.BookReviewRepository

class SubscribeBookReviewEventUseCase(private val bookReviewRepository: BookReviewRepository) {

    operator fun invoke(): Flow<Long> {
        return bookReviewRepository.getBookReviewEvent()
    }
}
