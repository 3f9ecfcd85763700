/*
 * Sets the view model's sequence data to a result built from the sequences with cached top arts
 * added, plus the owned map. It assigns value directly, which LiveData allows only on the main
 * thread.
 */
package ru.calvovel.android.ui.fragments.authorseries

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.author.ui.SequenceUiWrapper
import ru.calvovel.android.author.ui.series.SequenceResult

internal class AuthorSeriesViewModelUpdateValueClosure2(
    private val viewModel: AuthorSeriesViewModel,
    private val sequences: List<SequenceUiWrapper>,
    private val my: Map<Long, Int>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sequenceData.value = SequenceResult(viewModel.addCachedTopArts(sequences), my)
    }
}
