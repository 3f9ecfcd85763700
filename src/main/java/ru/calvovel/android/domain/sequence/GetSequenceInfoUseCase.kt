package ru.calvovel.android.domain.sequence

import ru.calvovel.android.bookinfo.domain.sequence.SequenceRepository
import ru.calvovel.android.bookinfo.domain.model.SequenceDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class GetSequenceInfoUseCase(private val sequenceRepository: SequenceRepository) {

    /**
     *  Call this method to get full info about sequence by its ID.
     *
     *  @param sequenceId id of sequence to get info
     *
     */
    suspend operator fun invoke(sequenceId: Long): Either<NetworkFailure, SequenceDomain> {
        // Failures come back as the Left of Either rather than as exceptions, so callers must
        // handle both branches.
        return sequenceRepository.getSequence(sequenceId)
    }
}
