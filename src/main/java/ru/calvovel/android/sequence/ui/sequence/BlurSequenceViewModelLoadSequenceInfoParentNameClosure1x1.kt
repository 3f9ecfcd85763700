/*
 * Suspend function object that looks up the parent sequence's name through the view model's use
 * case.
 */
package ru.calvovel.android.sequence.ui.sequence

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookinfo.domain.model.SequenceDomain

internal class BlurSequenceViewModelLoadSequenceInfoParentNameClosure1x1(
    private val sequenceDomain: SequenceDomain,
    private val viewModel: BlurSequenceViewModel,
) : suspend (CoroutineScope) -> String? {

    /**
     * A null parentId short-circuits to null; otherwise toLong converts it before the lookup.
     */
    override suspend fun invoke(scope: CoroutineScope): String? =
        sequenceDomain.parentId
            ?.toLong()
            ?.let { viewModel.getParentSequenceNameUseCase.invoke(it) }
}
