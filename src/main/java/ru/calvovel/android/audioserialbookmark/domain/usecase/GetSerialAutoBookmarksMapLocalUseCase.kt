/*
 * Use case that looks up local auto bookmarks for several art ids in one call and returns them as
 * a map keyed by art id.
 */
package ru.calvovel.android.audioserialbookmark.domain.usecase

import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialAutoBookmarkRepository

class GetSerialAutoBookmarksMapLocalUseCase(
    private val audioSerialAutoBookmarkRepository: AudioSerialAutoBookmarkRepository
) {
    suspend operator fun invoke(
        artIds: List<Long>
    ) = audioSerialAutoBookmarkRepository.getLastAutoBookmarksMapLocal(artIds)
}
