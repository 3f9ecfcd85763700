/*
 * Runs one load of an author's series inside the given coroutine scope. It starts one of two
 * loader closures with async, chosen by refresh, and waits for its result. A failure is posted to
 * the view model's sequence data as an error. Success is wrapped per sequence and passed to
 * updateValue together with the current owned-books count.
 */
package ru.calvovel.android.ui.fragments.authorseries

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.calvovel.android.author.ui.SequenceUiWrapper
import ru.calvovel.android.author.ui.series.SequenceError
import ru.calvovel.android.ralvifen.MyBooksToSequenceCount
import ru.calvovel.android.core.models.Sequence
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

internal class AuthorSeriesViewModelLoadDataClosure(
    private val refresh: Boolean,
    private val viewModel: AuthorSeriesViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A true refresh starts the 1x1 closure and false starts the 1x2 closure; both get the
        // same view model.
        val sequencesDeferred = if (refresh) {
            scope.async(block = AuthorSeriesViewModelLoadDataSequencesClosure1x1(viewModel))
        } else {
            scope.async(block = AuthorSeriesViewModelLoadDataSequencesClosure1x2(viewModel))
        }
        // Both loaders return the repository's Either<NetworkFailure, List<Sequence>> typed as Any?.
        @Suppress("UNCHECKED_CAST")
        val response = sequencesDeferred.await() as Either<NetworkFailure, List<Sequence>>
        // The count is read after the response arrives, so the value posted is the current one.
        val booksFromSequencesCount = MyBooksToSequenceCount.count.value
        when (response) {
            is Either.Left -> viewModel.sequenceData.postValue(SequenceError(response.value))
            is Either.Right -> viewModel.updateValue(response.value.map { SequenceUiWrapper(it) }, booksFromSequencesCount)
        }
        // Cleared only after the result has been handed to the view model, so a new load can start
        // once this one has delivered.
        viewModel.loadStarted = false
    }
}
