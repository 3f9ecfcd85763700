/*
 * Fetches the author's sequences from SequenceRepository with a forced refresh, as a suspend
 * function object that ignores its scope argument.
 */
package ru.calvovel.android.ui.fragments.authorseries

import kotlinx.coroutines.CoroutineScope

// Loads the author's sequences, forcing a refresh
internal class AuthorSeriesViewModelLoadDataSequencesClosure1x1(
    private val model: AuthorSeriesViewModel
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        model.sequenceRepository.getRefreshedSequencesForAuthor(model.authorId)
}
