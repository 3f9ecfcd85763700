/*
 * Exposes, as a flow, the positions where each changed draft chapter of a book begins. When the
 * feature check is off, the flow emits a single empty set.
 */
package ru.calvovel.android.bookinfo.domain.scenario

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import ru.calvovel.android.bookinfo.domain.draftchapters.DraftChaptersRepository
import ru.calvovel.android.bookinfo.domain.draftchapters.IsHighlightedDraftChaptersEnabledUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

class GetHighlightedDraftChaptersScenario(
    private val draftChaptersRepository: DraftChaptersRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val isHighlightedDraftChaptersEnabledUseCase: IsHighlightedDraftChaptersEnabledUseCase
) {
    operator fun invoke(bookId: Long): Flow<Set<String>> {
        // The check runs once per invoke call, not per emission, so a flow that was already
        // returned keeps its branch.
        if (isHighlightedDraftChaptersEnabledUseCase()) {
            // Chapters that are not changed, or that have a null xPointerStart, are dropped, and
            // toSet removes duplicate positions. flowOn moves both the repository flow and this
            // mapping onto the IO dispatcher.
            return draftChaptersRepository.getDraftChaptersFlow(bookId)
                .map { draftChapters ->
                    draftChapters.filter { draftChapter -> draftChapter.isChanged }
                        .mapNotNull { draftChapter -> draftChapter.xPointerStart }
                        .toSet()
                }.flowOn(coroutineDispatcherProvider.io())
        } else {
            return flowOf(emptySet())
        }
    }
}
