/*
 * Use case that hands back the repository's bookmark flow for one art id, so callers observe the
 * list as it changes.
 */
package ru.calvovel.android.audioserialbookmark.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.audioserialbookmark.domain.models.AudioSerialBookmarkDomain
import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialBookmarkRepository

class GetFlowAudioSerialBookmarksUseCase(
    private val audioSerialBookmarkRepository: AudioSerialBookmarkRepository
) {

    /**
     * The invoke function is marked suspend even though getFlowBookmarks is not, so callers need a
     * coroutine just to obtain the flow.
     */
    suspend operator fun invoke(
        artId: Long
    ): Flow<List<AudioSerialBookmarkDomain>> {
        return audioSerialBookmarkRepository.getFlowBookmarks(artId)
    }
}
