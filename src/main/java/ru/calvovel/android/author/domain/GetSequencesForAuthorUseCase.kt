/*
 * Returns the repository's result for the author, a network failure or the list of sequences,
 * unchanged, calling the same method as GetRefreshedSequencesForAuthorUseCase.
 */
package ru.calvovel.android.author.domain

import ru.calvovel.android.core.models.Sequence
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.sequence.domain.SequenceRepository

class GetSequencesForAuthorUseCase(private val sequenceRepository: SequenceRepository) {

    suspend operator fun invoke(authorId: String): Either<NetworkFailure, List<Sequence>> = sequenceRepository.getSequencesForAuthor(authorId)
}
