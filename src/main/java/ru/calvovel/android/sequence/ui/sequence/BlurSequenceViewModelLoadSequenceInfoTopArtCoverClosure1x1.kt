/*
 * Fetches the cover URL of a sequence's first top art via the view model's book lookup use case.
 */
package ru.calvovel.android.sequence.ui.sequence

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookinfo.domain.model.SequenceDomain
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

internal class BlurSequenceViewModelLoadSequenceInfoTopArtCoverClosure1x1(
    private val sequenceDomain: SequenceDomain,
    private val viewModel: BlurSequenceViewModel,
) : suspend (CoroutineScope) -> String? {

    override suspend fun invoke(scope: CoroutineScope): String? =
        sequenceDomain
            .topArtsIds?.firstOrNull()
            ?.let {
                // Cached data is allowed before the network; a null or empty id list, or a null
                // book, gives null.
                viewModel.getBookWithoutDetailsFoundationUseCase(
                    bookId = it,
                    requestDataStrategy = RequestDataStrategy.CACHE_OR_NETWORK
                )
            }?.coverUrl
}
