/*
 * Provides a book's draft chapters both as a one-shot suspending fetch governed by a request
 * strategy and as an observable Flow of lists.
 */
package ru.calvovel.android.bookinfo.domain.draftchapters

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.bookinfo.domain.model.DraftChapterDomain
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

interface DraftChaptersRepository {
    suspend fun getDraftChapters(
        bookId: Long,
        requestDataStrategy: RequestDataStrategy
    ): List<DraftChapterDomain>

    fun getDraftChaptersFlow(bookId: Long): Flow<List<DraftChapterDomain>>
}
