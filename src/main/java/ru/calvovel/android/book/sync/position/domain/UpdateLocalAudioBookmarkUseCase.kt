/*
 * Applies an audio bookmark. It first saves the bookmark locally, then asks the repository to sync
 * bookmarks for that art id. Finally it passes the art id, chapter index and position (converted
 * with toLong) to the chapter-playing use case.
 */
package ru.calvovel.android.book.sync.position.domain

import ru.calvovel.android.audiobookmark.domain.repository.AudioAutoBookmarkRepository
import ru.calvovel.android.core.models.book.domain.AudioAutoBookmarkDomain
import ru.calvovel.android.player.shared.domain.usecase.PlayChapterUseCase

class UpdateLocalAudioBookmarkUseCase(
    private val audioAutoBookmarkRepository: AudioAutoBookmarkRepository,
    private val playChapterUseCase: PlayChapterUseCase
) {

    suspend operator fun invoke(bookmark: AudioAutoBookmarkDomain) {
        audioAutoBookmarkRepository.saveBookmarkLocal(bookmark)
        audioAutoBookmarkRepository.syncBookmarks(bookmark.artId)

        playChapterUseCase(bookmark.artId, bookmark.chapterIndex, bookmark.positionInSeconds.toLong())
    }
}
