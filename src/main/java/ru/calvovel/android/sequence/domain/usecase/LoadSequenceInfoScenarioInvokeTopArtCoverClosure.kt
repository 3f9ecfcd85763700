/*
 * Supplies a suspending function value that finds a cover for a sequence. It takes the sequence's
 * first top art id and loads that book through the scenario's book use case, preferring cached
 * data and falling back to the network.
 */
package ru.calvovel.android.sequence.domain.usecase

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.bookinfo.domain.model.SequenceDomain
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

internal class LoadSequenceInfoScenarioInvokeTopArtCoverClosure(
    private val sequenceDomain: SequenceDomain,
    private val scenario: LoadSequenceInfoScenario
) : suspend (CoroutineScope) -> ArtCover? {
    // Cover of the first top art of the sequence, null when there is none
    override suspend fun invoke(scope: CoroutineScope): ArtCover? {
        // A null or empty id list returns null without any request, and a null book also ends in
        // null.
        return sequenceDomain.topArtsIds
            ?.firstOrNull()
            ?.let { artId ->
                scenario.getBookUseCase.invoke(
                    artId,
                    RequestDataStrategy.CACHE_OR_NETWORK
                )
            }
            ?.coverUrl
    }
}
