/*
 * Decides whether the audio episode next to a given chapter can be played. It looks forward or
 * backward by chapter index and, when nothing is found there, uses the serial's chapter count to
 * tell a finished serial from an unreleased episode.
 */
package ru.calvovel.android.player.shared.domain.usecase

import ru.calvovel.android.artfiles.domain.ArtFilesRepository
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

class GetAudioSerialNextEpisodeAccessUseCase(
    private val artFilesRepository: ArtFilesRepository
) {
    enum class Access {
        AVAILABLE,
        NOT_PURCHASED,
        NOT_RELEASED,
        NOT_EXISTS,
        SERIAL_COMPLETED
    }

    suspend operator fun invoke(
        book: BookInfoDomain,
        fromChapterId: Long,
        isBackwardDirection: Boolean
    ): Access {
        val artFiles = artFilesRepository.getArtFilesForArtWithUnavailable(book.hubId)
            .allArtFiles.filter { it.fileType.isAudio() }
        val currentArtFile = artFiles.find { it.chapterId == fromChapterId }
        // For example, a current file with chapterIndex 4 looks for index 5 going forward or index
        // 3 going backward. A fromChapterId with no matching audio file leaves this null.
        val nextChapterIndex =
            if (currentArtFile != null) {
                if (isBackwardDirection) {
                    currentArtFile.chapterIndex - 1
                } else {
                    currentArtFile.chapterIndex + 1
                }
            } else {
                null
            }
        val nextArtFile =
            if (nextChapterIndex != null) {
                artFiles.find { it.chapterIndex == nextChapterIndex }
            } else {
                null
            }
        val progress = book.progress as? Progress.AudioSerialProgress
        // A progress that is not AudioSerialProgress, or a count of 0 or less, yields null here,
        // so the SERIAL_COMPLETED branch can never match.
        val chaptersCount = progress?.chaptersCount?.takeIf { it > 0 }
        // Branch order matters: a neighbour that exists but is not available gives NOT_PURCHASED
        // before any release check runs.
        return when {
            currentArtFile == null -> Access.NOT_EXISTS
            nextArtFile != null && nextArtFile.isAvailable -> Access.AVAILABLE
            nextArtFile != null -> Access.NOT_PURCHASED
            // Nothing before the first episode ever counts as unreleased.
            isBackwardDirection -> Access.NOT_EXISTS
            // With chaptersCount 10, episode 10 gives SERIAL_COMPLETED, while episode 5 falls
            // through to NOT_RELEASED.
            chaptersCount != null && currentArtFile.episodeNumber() >= chaptersCount -> Access.SERIAL_COMPLETED
            else -> Access.NOT_RELEASED
        }
    }

    /**
     * A null chapterNumber falls back to the 1-based position, so chapterIndex 4 gives episode 5.
     */
    private fun ArtFileDomainModel.episodeNumber(): Int = chapterNumber ?: (chapterIndex + 1)
}
