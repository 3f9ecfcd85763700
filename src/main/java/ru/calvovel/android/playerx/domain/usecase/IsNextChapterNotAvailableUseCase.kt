/*
 * Checks whether the chapter after a given one is listed for the art but marked unavailable.
 */
package ru.calvovel.android.playerx.domain.usecase

import ru.calvovel.android.artfiles.domain.ArtFilesRepository

class IsNextChapterNotAvailableUseCase(
    private val artFilesRepository: ArtFilesRepository
) {
    suspend operator fun invoke(artId: Long, chapterId: Long): Boolean {
        val artFiles = artFilesRepository.getArtFilesForArtWithUnavailable(artId).allArtFiles
        val currentChapter = artFiles.firstOrNull { it.chapterId == chapterId }
        val nextChapter = currentChapter?.chapterIndex?.let { index ->
            artFiles.firstOrNull { it.chapterIndex == index + 1 }
        }
        // False if the chapter id is not found or no file holds the next index; only an existing,
        // unavailable successor gives true.
        return nextChapter != null && !nextChapter.isAvailable
    }
}
