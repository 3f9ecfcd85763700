/*
 * Returns a sequence's authors by loading the sequence through GetSequenceInfoScenario; it gives
 * null whenever that load yields no sequence.
 */
package ru.calvovel.android.authorslist.domain.usecase

import ru.calvovel.android.core.models.SequenceAuthorDomain

class GetAuthorsForSequenceScenario(private val getSequenceInfoScenario: GetSequenceInfoScenario) {

    suspend operator fun invoke(sequenceId: Long): List<SequenceAuthorDomain>? {
        return getSequenceInfoScenario(sequenceId)?.authors
    }

}
