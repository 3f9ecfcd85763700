/*
 * Reads and writes a book's stored draft chapters through the DAO, offering a one-shot read, an
 * observable Flow and a save that hands the whole list to the DAO's reset call.
 */
package ru.calvovel.android.bookinfo.data.draftchapters

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.db.room.draftchapter.DraftChaptersDao
import ru.calvovel.android.core.models.room.DraftChapterEntity
import ru.calvovel.android.core.utils.Either

class DraftChaptersLocalDataSource(private val draftChaptersDao: DraftChaptersDao) {

    suspend fun getDraftChapters(bookId: Long): Either<Unit, List<DraftChapterEntity>> {
        val list = draftChaptersDao.getDraftChaptersByBookId(bookId)
        // An empty result becomes Left(Unit), so callers see no stored chapters as a miss rather
        // than an empty Right.
        if (list.isEmpty()) {
            return Either.Left(Unit)
        }
        return Either.Right(list)
    }

    fun getDraftChaptersFlow(bookId: Long): Flow<List<DraftChapterEntity>> =
        draftChaptersDao.getDraftChaptersFlowByBookId(bookId)

    suspend fun saveDraftChapter(bookId: Long, chapters: List<DraftChapterEntity>) {
        draftChaptersDao.resetBooksDraftChapters(bookId, chapters)
    }
}
