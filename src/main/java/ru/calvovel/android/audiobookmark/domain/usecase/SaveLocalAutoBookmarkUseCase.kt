/*
 * Stores an automatic bookmark locally by delegating to the repository; the explicit Unit return
 * type matches the repository call.
 */
package ru.calvovel.android.audiobookmark.domain.usecase

import ru.calvovel.android.audiobookmark.domain.repository.AudioAutoBookmarkRepository
import ru.calvovel.android.core.models.book.domain.AudioAutoBookmarkDomain

class SaveLocalAutoBookmarkUseCase(
    private val audioAutoBookmarkRepository: AudioAutoBookmarkRepository
) {
    suspend operator fun invoke(autoBookmarkDomain: AudioAutoBookmarkDomain): Unit = audioAutoBookmarkRepository.saveBookmarkLocal(autoBookmarkDomain)
}
