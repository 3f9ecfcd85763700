/*
 * Contract for sequence data: suspend calls fetch author sequences or one sequence, while the
 * non-suspending calls map books and list subsequences.
 */
package ru.calvovel.android.domain.sequence

import ru.calvovel.android.core.models.Sequence
import ru.calvovel.android.core.models.book.BaseListBookInfo
import ru.calvovel.android.core.models.book.domain.SequenceBookInfo
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface SequenceRepository {
    /**
     * The nullable return means callers must handle having no data as well as each
     * AuthorSequencesData case.
     */
    suspend fun getRefreshedSequencesForAuthor(authorId: String): AuthorSequencesData?
    suspend fun getSequencesForAuthor(authorId: String): AuthorSequencesData?
    suspend fun getSequence(sequenceId: Long): Either<NetworkFailure, Sequence>?
    fun getBookToSequence(sequenceId: Long, books: List<BaseListBookInfo>): List<SequenceBookInfo>
    fun getSubsequences(sequenceId: Long): List<Sequence>
}
