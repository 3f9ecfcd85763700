/*
 * Resolves a sequence's name from the repository by id, hiding the error case behind a nullable
 * result.
 */
package ru.calvovel.android.sequence.domain.usecase

import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.sequence.domain.SequenceRepository

class GetParentSequenceNameUseCase(
    private val sequenceRepository: SequenceRepository
) {

    suspend operator fun invoke(sequenceId: Long): String? {
        // Null comes back both when rightOrNull gives null and when the found sequence has a null
        // name.
        return sequenceRepository.getSequence(sequenceId).rightOrNull()?.name
    }
}
