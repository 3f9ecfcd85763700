/*
 * Returns the subsequences of a sequence id straight from the repository, with no filtering or
 * mapping.
 */
package ru.calvovel.android.sequence.domain.usecase

import ru.calvovel.android.bookinfo.domain.model.SequenceDomain
import ru.calvovel.android.sequence.domain.SequenceRepository

class GetSubsequenceUseCase(
    private val sequenceRepository: SequenceRepository
) {
    /**
     * Not suspend, so the repository call runs on the caller's thread.
     */
    operator fun invoke(sequenceId: Long): List<SequenceDomain> {
        return sequenceRepository.getSubsequences(sequenceId)
    }
}
