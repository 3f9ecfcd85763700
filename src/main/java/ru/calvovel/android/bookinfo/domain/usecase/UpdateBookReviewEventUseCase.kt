/*
 * Asks the review repository to emit a review event for the given book id, suspending until that
 * emit call returns.
 */
package ru.calvovel.android.bookinfo.domain.usecase

import ru.calvovel.android.bookinfo.domain.repository.BookReviewRepository

public class UpdateBookReviewEventUseCase(
    private val bookReviewRepository: BookReviewRepository
) {
    public suspend operator fun invoke(bookId: Long) {
        bookReviewRepository.emitBookReviewEvent(bookId)
    }
}
