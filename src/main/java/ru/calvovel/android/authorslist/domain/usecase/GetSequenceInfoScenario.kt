/*
 * Loads a sequence from SequenceRepository and reports not-found failures as non-fatal events.
 * Before returning the sequence it rewrites the links in its description through
 * HandleSequenceDescriptionScenario. Any failure ends as null.
 */
package ru.calvovel.android.authorslist.domain.usecase

import ru.calvovel.android.bookinfo.domain.model.SequenceDomain
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.network.foundation.utils.notFoundError
import ru.calvovel.android.sequence.domain.SequenceRepository

class GetSequenceInfoScenario(
    private val sequenceRepository: SequenceRepository,
    private val sendNonFatalUseCase: SendNonFatalUseCase,
    private val handleSequenceDescriptionScenario: HandleSequenceDescriptionScenario,
) {

    /**
     * A sequence with a null description is returned unchanged; otherwise a copy carries the
     * processed description.
     */
    suspend operator fun invoke(sequenceId: Long): SequenceDomain? {
        return sequenceRepository.getSequence(sequenceId).let {
            when (it) {
                is Either.Left -> {
                    // Only not-found errors are reported, tagged with the sequence id as a string;
                    // other errors end in null with no report.
                    if (it.value.notFoundError()) {
                        val failure = NonFatal.SequenceLoadFailure(sequenceId.toString())
                        sendNonFatalUseCase(failure)
                    }
                    // Every error is collapsed to Left(Unit), so rightOrNull below turns it into
                    // null.
                    Either.Left(Unit)
                }

                is Either.Right -> it
            }
        }.rightOrNull()?.let { sequence ->
            sequence.description?.let { description ->
                sequence.copy(
                    description = handleSequenceDescriptionScenario(
                        description, sequence.id
                    )
                )
            } ?: sequence
        }
    }
}
