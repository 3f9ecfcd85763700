/*
 * Loads one sequence as an Either of NetworkFailure or SequenceDomain, pairs books with a sequence
 * as SequenceBookInfo, and returns an author's sequences as AuthorSequencesData, either plain or
 * refreshed.
 */
package ru.calvovel.android.bookinfo.domain.sequence

import ru.calvovel.android.bookinfo.domain.model.SequenceDomain
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.book.domain.SequenceBookInfo
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface SequenceRepository {

    suspend fun getSequence(sequenceId: Long): Either<NetworkFailure, SequenceDomain>

    /**
     * Unlike the other members, this is not suspending, so it can be called outside a coroutine.
     */
    fun getSubsequences(sequenceId: Long): List<SequenceDomain>

    suspend fun getBookToSequence(sequenceId: Long, books: List<MiniBookDomain>): List<SequenceBookInfo>

    suspend fun getSequencesForAuthor(authorId: String): AuthorSequencesData

    suspend fun getRefreshedSequencesForAuthor(authorId: String): AuthorSequencesData
}
