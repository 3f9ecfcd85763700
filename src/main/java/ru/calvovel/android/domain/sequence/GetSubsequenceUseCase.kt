package ru.calvovel.android.domain.sequence

import ru.calvovel.android.bookinfo.domain.sequence.SequenceRepository
import ru.calvovel.android.bookinfo.domain.model.SequenceDomain

class GetSubsequenceUseCase(private val sequenceRepository: SequenceRepository) {

    /**
     *  Call this method to get the subsequences of a sequence.
     *
     *  @param sequenceId id of sequence to get subsequences
     *
     */
    operator fun invoke(sequenceId: Long): List<SequenceDomain> {
        // Not suspending, so the repository answers synchronously; callers on the main thread wait
        // for it.
        return sequenceRepository.getSubsequences(sequenceId)
    }
}
