/*
 * Loads the price of the view model's sequence as a suspend function, returning null on failure
 * and first reporting a not-found failure as a non-fatal error.
 */
package ru.calvovel.android.sequence.ui.sequence

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.NonFatalType
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.network.foundation.utils.notFoundError

internal class BlurSequenceViewModelLoadSequenceInfoSequencePriceClosure1x1(
    private val viewModel: BlurSequenceViewModel,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val either = viewModel.getSequencePriceUseCase.invoke(viewModel.sequenceId)
        // Collapsing every Left to Left(Unit) lets rightOrNull give the price on success and null
        // on any failure.
        return when (either) {
            is Either.Left -> {
                // A missing price for this sequence is reported as a non-fatal error
                if (either.value.notFoundError()) {
                    // Only a not-found error is reported; it is tagged with the sequence id and
                    // the sequence page source.
                    viewModel.sendNonFatalUseCase.invoke(
                        NonFatal.EmptySequencePrice(
                            viewModel.sequenceId,
                            NonFatalType.ERROR,
                            NonFatal.EmptySequencePrice.Source.SEQUENCE_PAGE
                        )
                    )
                }
                Either.Left(Unit)
            }
            is Either.Right -> either
        }.rightOrNull()
    }
}
