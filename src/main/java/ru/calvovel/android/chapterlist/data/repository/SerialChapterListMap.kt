/*
 * Cold flow that maps each art-file list from the upstream to a ChapterList for the given book and
 * chapters. Collecting it collects the upstream with a SerialChapterListMapCollector, so exactly
 * one ChapterList is emitted per upstream list, and the work is redone on every collection.
 */
package ru.calvovel.android.chapterlist.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.chapterlist.domain.models.ChapterList
import ru.calvovel.android.bookinfo.domain.model.DraftChapterDomain
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

class SerialChapterListMap(
    private val upstream: Flow<List<ArtFileDomainModel>>,
    private val repositoryImpl: ChaptersRepositoryImpl,
    private val book: DetailedBookDomain,
    private val chapters: List<DraftChapterDomain>,
) : Flow<ChapterList> {

    override suspend fun collect(collector: FlowCollector<ChapterList>) {
        upstream.collect(
            SerialChapterListMapCollector(
                collector,
                repositoryImpl,
                book,
                chapters
            )
        )
    }
}
