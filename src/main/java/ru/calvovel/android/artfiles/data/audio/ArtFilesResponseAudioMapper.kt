/*
 * Turns a book's remote file groups into database rows. The filtrator first picks the groups. Then
 * the main audio files become numbered chapters, followed by the additional materials and the
 * trial fragment. A filter failure makes the whole result an empty list, not an error. Rows with
 * zero duration are reported to analytics, but only for chapters and the trial fragment.
 */
package ru.calvovel.android.artfiles.data.audio

import java.util.Locale

import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.models.artfiles.ArtFileEntity
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.books.card.BookFilesDataFoundation

class ArtFilesResponseAudioMapper(
    private val artFilesResponseAudioFiltrator: ArtFilesResponseAudioFiltrator,
    private val appAnalytics: AppAnalytics
) {

    /**
     * Reports a row whose duration is zero, which is also what a missing seconds value becomes
     * below. The label carries the book id and chapter index, and Locale.US keeps its formatting
     * independent of the device locale.
     */
    private fun ArtFileEntity.logChapterDurationFailure() {
        if (this.durationInSeconds == 0L) {
            appAnalytics.trackEvent(
                category = "System",
                action = "Chapter duration fail",
                label = String.format(
                    Locale.US, "Book: %s, Chapter: %s", artId, chapterIndex
                )
            )
        }
    }

    fun mapRemoteModelToDatabaseModel(
        bookId: Long, bookFilesDataFoundationList: List<BookFilesDataFoundation>
    ): List<ArtFileEntity> {
        // A Left from the filter drops every file of the book by returning an empty list.
        val result = when (val result = artFilesResponseAudioFiltrator.filter(bookFilesDataFoundationList)) {
            is Either.Left -> return emptyList()
            is Either.Right -> result.value
        }

        // Main chapters come first, then the additional materials. All additional materials share
        // index -2 and are not reported when their duration is zero.
        val artFilesDataList = result.audioBookMediaListWithGroupId.let {
            // The chapter index is the position in the server's list, so a main list of three
            // files gives indices 0, 1 and 2.
            it.bookMediaList.mapIndexed { index, bookMediaFoundation ->
                ArtFileEntity(
                    id = bookMediaFoundation.id,
                    chapterIndex = index,
                    fileType = it.artFileTypeDomainModel,
                    artId = bookId,
                    sizeInBytes = bookMediaFoundation.size,
                    durationInSeconds = bookMediaFoundation.seconds ?: 0,
                    fileName = bookMediaFoundation.fileName,
                    mimeType = bookMediaFoundation.mimeType.orEmpty()
                ).apply { logChapterDurationFailure() }
            }
        } + (result.audioAdditionMaterialBookMediaList?.bookMediaList?.map { bookMediaFoundation ->
            ArtFileEntity(
                id = bookMediaFoundation.id,
                // additional materials use a fixed chapter index
                chapterIndex = -2,
                fileType = result.audioAdditionMaterialBookMediaList.artFileTypeDomainModel,
                artId = bookId,
                sizeInBytes = bookMediaFoundation.size,
                durationInSeconds = bookMediaFoundation.seconds ?: 0,
                fileName = bookMediaFoundation.fileName,
                mimeType = bookMediaFoundation.mimeType.orEmpty()
            )
        }.orEmpty())

        // The trial fragment gets index -1 and is null when the filter found none.
        val trialFragment = result.audioTrialFragmentBookMediaWithGroupId?.let {
            it.bookMedia?.let { bookMedia ->
                ArtFileEntity(
                    id = bookMedia.id,
                    // the trial fragment uses a fixed chapter index
                    chapterIndex = -1,
                    fileType = it.artFileTypeDomainModel,
                    artId = bookId,
                    sizeInBytes = bookMedia.size,
                    durationInSeconds = bookMedia.seconds ?: 0,
                    fileName = bookMedia.fileName,
                    mimeType = bookMedia.mimeType.orEmpty()
                ).apply { logChapterDurationFailure() }
            }
        }

        // filterNotNull drops an absent trial fragment. The final order is chapters, then
        // additional materials, then the trial fragment.
        return (artFilesDataList + listOf(trialFragment)).filterNotNull()
    }
}
