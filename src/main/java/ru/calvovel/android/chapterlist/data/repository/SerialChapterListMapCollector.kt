/*
 * Builds one ChapterList for each incoming art-file list. It keeps only the audio files, reads the
 * current chapter from the player repository and whether the book is ready for listening, then
 * passes all of these to serialChapterList and emits the result downstream.
 */
package ru.calvovel.android.chapterlist.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.chapterlist.domain.models.ChapterList
import ru.calvovel.android.bookinfo.domain.model.DraftChapterDomain
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

class SerialChapterListMapCollector(
    private val collector: FlowCollector<ChapterList>,
    private val repositoryImpl: ChaptersRepositoryImpl,
    private val book: DetailedBookDomain,
    private val chapters: List<DraftChapterDomain>,
) : FlowCollector<List<ArtFileDomainModel>> {
    override suspend fun emit(value: List<ArtFileDomainModel>) {
        val cache = value.filterTo(ArrayList()) { artFile -> artFile.fileType.isAudio() }
        // Player state is read fresh on each emission. When there is no current player data, the
        // chapter id passed on is null.
        val currentChapterId = repositoryImpl.playerXDataRepository
            .getCurrentDataPlayer()?.currentChapter
        val isReadyForListen = repositoryImpl.isReadyForListen(book)
        val serialChapterList =
            repositoryImpl.serialChapterList(
                book,
                chapters,
                cache,
                currentChapterId,
                isReadyForListen
            )
        collector.emit(serialChapterList)
    }
}
