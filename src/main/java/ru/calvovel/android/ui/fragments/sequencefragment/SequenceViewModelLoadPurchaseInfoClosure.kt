/*
 * Runs purchase preparation again on the book list the subscription already holds, and does
 * nothing while that list has no value.
 */
package ru.calvovel.android.ui.fragments.sequencefragment

import kotlinx.coroutines.CoroutineScope

internal class SequenceViewModelLoadPurchaseInfoClosure(
    private val viewModel: SequenceViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bookList = viewModel.subscribeBooksArtListUseCase().value ?: return
        viewModel.prepareBuySequences(bookList)
    }
}
