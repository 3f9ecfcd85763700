/*
 * Hands out the rating repository's stream of user rating change events, with no filtering or
 * mapping.
 */
package ru.calvovel.android.bookinfo.domain.usecase

import kotlinx.coroutines.flow.Flow

import ru.calvovel.android.bookinfo.domain.repository.BookRatingRepository
import ru.calvovel.android.bookinfo.domain.repository.BookUserRatingChangedEvent

public class SubscribeToBookRatingChangedEventUseCase(
    private val bookRatingRepository: BookRatingRepository
) {
    /**
     * Each call returns the repository's Flow as it is, and collecting it is left to the caller.
     */
    public operator fun invoke(): Flow<BookUserRatingChangedEvent> {
        return bookRatingRepository.getBookRatingChangedEvent()
    }
}
