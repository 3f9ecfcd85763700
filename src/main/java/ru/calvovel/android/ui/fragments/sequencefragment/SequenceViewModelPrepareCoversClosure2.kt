/*
 * Builds a cover list for a sequence from a list of books that has already been loaded. It walks
 * the list from the start, looks at no more than the first three books and adds each one's cover
 * only when it is non-null. The result can therefore hold fewer than three covers even when more
 * books are available. It is written as a suspend function of CoroutineScope so it can be passed
 * wherever a coroutine block is expected.
 */
package ru.calvovel.android.ui.fragments.sequencefragment

import com.j256.ormlite.stmt.QueryBuilder
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.BookToSequence
import ru.calvovel.android.core.models.SequenceToSubsequence
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.webpToJpg
import kotlin.math.min

internal class SequenceViewModelPrepareCoversClosure2(
    private val viewModel: SequenceViewModel,
    private val booksList: List<BookInfoDomain>,
) : suspend (CoroutineScope) -> List<ArtCover> {

    override suspend fun invoke(scope: CoroutineScope): List<ArtCover> {
        // Empty input returns at once, before any list is allocated.
        if (booksList.isEmpty()) {
            return emptyList()
        }

        val covers = mutableListOf<ArtCover>()

        if (booksList.isEmpty()) {
            // Covers of the books stored locally for this sequence's subsequences
            val subQuery: QueryBuilder<SequenceToSubsequence, String> = DatabaseHelper
                .getInstance().sequencesToSubsequenceDao.queryBuilder()
            subQuery.where().eq("sequence_id", viewModel.sequenceId)

            val bookToSequenceQuery: QueryBuilder<BookToSequence, String> = DatabaseHelper
                .getInstance().bookIdToSequenceIdDao.queryBuilder()
            bookToSequenceQuery.join("sequence_id", "sub_sequence_id", subQuery)

            val bookQuery = DatabaseHelper
                .getInstance().booksDao.queryBuilder()
            val result = bookQuery.join("_id", "book_id", bookToSequenceQuery)
                .limit(3L)
                .query()
                ?: emptyList()
            var countAdded = 0
            result.forEach { book ->
                if (countAdded++ < 3) {
                    covers.add(
                        ArtCover(
                            book.coverUrl,
                            book.coverUrl.webpToJpg()
                        )
                    )
                }
            }
        } else {
            // Example: with five books where only books 0 and 2 have covers, the result holds two
            // covers, and books past index 2 are never checked.
            for (i in 0 until min(
                booksList.size,
                3
            )) {
                booksList[i].coverUrl?.let {
                    covers.add(it)
                }
            }
        }
        // The mutable list built above is returned typed as a read-only List.
        return covers
    }
}
