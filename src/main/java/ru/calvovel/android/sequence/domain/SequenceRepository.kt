/*
 * Contract for sequence data: subsequences, an author's sequences, one sequence by id, and pairing
 * books with a sequence. The network-facing calls return Either, so each caller must handle the
 * failure branch.
 */
package ru.calvovel.android.sequence.domain

import ru.calvovel.android.bookinfo.domain.model.SequenceDomain
import ru.calvovel.android.core.models.Sequence
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.book.domain.SequenceBookInfo
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface SequenceRepository {
    /**
     * Unlike the other members, this one does not suspend and returns a plain list with no failure
     * branch.
     */
    fun getSubsequences(sequenceId: Long): List<SequenceDomain>

    suspend fun getSequencesForAuthor(authorId: String): Either<NetworkFailure, List<Sequence>>

    suspend fun getRefreshedSequencesForAuthor(authorId: String): Either<NetworkFailure, List<Sequence>>

    suspend fun getBookToSequence(sequenceId: Long,books:List<MiniBookDomain>): List<SequenceBookInfo>
    suspend fun getSequence(sequenceId: Long): Either<NetworkFailure, SequenceDomain>
}
