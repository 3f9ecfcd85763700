/*
 * Turns one (chapters, isNetwork) pair from the draft-chapter flow into a flow of ChapterList
 * values and forwards all of them to the collector. Known chapters are combined with the book's
 * art files. A null list from the network still yields a flow built from the art files alone,
 * while a null list from the cache yields nothing.
 */
package ru.calvovel.android.chapterlist.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import ru.calvovel.android.chapterlist.domain.models.ChapterList
import ru.calvovel.android.bookinfo.domain.model.DraftChapterDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

class ChaptersRepositoryImplSerialChapterListFlowInlinedFlatMapLatestClosure(
    private val repositoryImpl: ChaptersRepositoryImpl,
    private val book: DetailedBookDomain,
) : suspend (FlowCollector<ChapterList>, Pair<List<DraftChapterDomain>?, Boolean>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<ChapterList>,
        pair: Pair<List<DraftChapterDomain>?, Boolean>
    ) {
        val (chapterList, isNetworkStrategy) = pair
        val result: Flow<ChapterList> = when {
            chapterList != null -> {
                val artFilesFlow = repositoryImpl.getArtFilesWithUnavailableUseCase.invoke(book.hubId)
                SerialChapterListMap(artFilesFlow, repositoryImpl, book, chapterList)
            }

            // Reached only with a null chapter list from the network. Art files pass through
            // SerialChapterListFilter, which drops empty lists, and are wrapped by the 0x2 and 0x3
            // closures.
            isNetworkStrategy -> {
                val artFilesFlow = repositoryImpl.getArtFilesWithUnavailableUseCase.invoke(book.hubId)
                val chapters = ChaptersRepositoryImplSerialChapterListFlowLambdaInlinedMapClosure0x3(
                    SerialChapterListFilter(
                        ChaptersRepositoryImplSerialChapterListFlowLambdaInlinedMapClosure0x2(artFilesFlow)
                    ),
                    repositoryImpl,
                    book
                )
                chapters
            }

            else -> emptyFlow()
        }
        // emitAll suspends until the chosen flow completes, so this invocation keeps running for
        // as long as the art-file flow keeps emitting.
        collector.emitAll(result)
    }
}
