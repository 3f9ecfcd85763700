/*
 * Turns each emitted list of art files into a ChapterList for one book and emits it to the wrapped
 * collector. For every incoming list, it reloads the chapter metadata, the listen-readiness flag
 * and the current player data from the repository. It then builds one Chapter per art file, in the
 * list's order.
 */
package ru.calvovel.android.chapterlist.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.chapterlist.domain.models.Chapter
import ru.calvovel.android.chapterlist.domain.models.ChapterList
import ru.calvovel.android.chapterlist.domain.models.toChapterState
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

internal class ChapterListCollector(
    private val collector: FlowCollector<ChapterList>,
    private val chaptersRepository: ChaptersRepositoryImpl,
    private val detailedBook: DetailedBookDomain
) : FlowCollector<List<ArtFileDomainModel>> {
    override suspend fun emit(value: List<ArtFileDomainModel>) {
        // Fetched on every emit rather than once, so titles follow the latest stored metadata. A
        // file with no matching chapterId passes a null title, plus its chapter index, to the
        // title provider.
        val chaptersInfo = chaptersRepository.metadataRepository.getMetadataFromDB(detailedBook.hubId)
        val isReadyForListen = chaptersRepository.isReadyForListen(detailedBook)
        val currentChapterId = chaptersRepository.playerXDataRepository.getCurrentDataPlayer()
        val result = value
            .map { artFile ->
                val chapterTitle = chaptersInfo.find { it.chapterId == artFile.id }?.title
                // Download state is queried only when the book is ready for listening. Otherwise
                // null goes to toChapterState.
                val chapterDownloadState = when {
                    isReadyForListen -> chaptersRepository.getDownloadedStateForChapterUseCase(artFile.id)
                    else -> null
                }
                Chapter(
                    id = artFile.id,
                    index = artFile.chapterIndex,
                    title = chaptersRepository.titleProvider.provide(chapterTitle, artFile.chapterIndex),
                    durationInSec = artFile.durationInSeconds,
                    state = chapterDownloadState.toChapterState(),
                    isReadyForListen = isReadyForListen,
                    isPlaying = chaptersRepository.isPlaying(artFile, detailedBook.hubId, currentChapterId?.currentChapter),
                    fileSizeInBytes = artFile.sizeInBytes
                )
            }
        // Each upstream emission produces one ChapterList carrying the same detailedBook. An empty
        // input yields an empty chapter list.
        collector.emit(ChapterList(detailedBook, result))
    }
}
