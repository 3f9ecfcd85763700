package ru.calvovel.android.ui.fragments.authorseries

import kotlinx.coroutines.CoroutineScope

// Loads the author's sequences without forcing a refresh
internal class AuthorSeriesViewModelLoadDataSequencesClosure1x2(
    private val model: AuthorSeriesViewModel
) : suspend (CoroutineScope) -> Any? {

    /**
     * Used when loadData receives reload = false, letting the repository serve what it already
     * has.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        model.sequenceRepository.getSequencesForAuthor(model.authorId)
}
