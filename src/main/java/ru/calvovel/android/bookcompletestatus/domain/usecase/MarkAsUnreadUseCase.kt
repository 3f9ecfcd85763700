package ru.calvovel.android.bookcompletestatus.domain.usecase

import ru.calvovel.android.bookcompletestatus.data.ReadProgressRepositoryImpl

class MarkAsUnreadUseCase(
    private val readProgressRepository: ReadProgressRepositoryImpl
) {
    /** Clears the stored read percent of the book. */
    suspend operator fun invoke(bookId: Long) = readProgressRepository.setBookUnread(bookId)
}
