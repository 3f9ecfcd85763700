package ru.calvovel.android.bookcompletestatus.domain.usecase

import ru.calvovel.android.bookcompletestatus.data.ReadProgressRepositoryImpl

class SetReadPercentUseCase(
    private val readProgressRepository: ReadProgressRepositoryImpl
) {
    /**
     * episodeNumber is the last listened episode of an audio serial; other books pass none.
     */
    suspend operator fun invoke(bookId: Long, progressPercents: Int, episodeNumber: Long? = null) =
        readProgressRepository.setReadPercent(bookId, progressPercents, episodeNumber)
}
