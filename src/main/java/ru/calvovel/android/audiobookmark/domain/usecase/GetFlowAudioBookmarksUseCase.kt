/*
 * Exposes the bookmark flow for a book by delegating to the repository; chapter defaults to null
 * and is forwarded unchanged as chapterId.
 */
package ru.calvovel.android.audiobookmark.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.audiobookmark.domain.models.AudioBookmarkDomain
import ru.calvovel.android.audiobookmark.domain.repository.AudioBookmarkRepository

class GetFlowAudioBookmarksUseCase(
    private val audioBookmarkRepository: AudioBookmarkRepository,
) {
    suspend operator fun invoke(
        artId: Long,
        chapter: Int? = null
    ): Flow<List<AudioBookmarkDomain>>? = audioBookmarkRepository.getFlowBookmarks(artId, chapter)
}
