/*
 * Saves one bookmark locally through the single-item overload of saveBookmarkLocal and returns
 * that call's Boolean result.
 */
package ru.calvovel.android.audiobookmark.domain.usecase

import ru.calvovel.android.audiobookmark.domain.models.AudioBookmarkDomain
import ru.calvovel.android.audiobookmark.domain.repository.AudioBookmarkRepository

class SaveAudioBookmarkUseCase(
    private val audioBookmarkRepository: AudioBookmarkRepository,
) {
    suspend operator fun invoke(bookmark: AudioBookmarkDomain): Boolean = audioBookmarkRepository.saveBookmarkLocal(bookmark)
}
