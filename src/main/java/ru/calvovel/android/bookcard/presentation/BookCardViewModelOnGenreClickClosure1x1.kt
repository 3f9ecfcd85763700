package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.navigator.GenreFragmentTab

/**
 * Opens the genre screen on the books tab; a null genreDomain opens nothing.
 */
internal class BookCardViewModelOnGenreClickClosure1x1(
    private val model: BookCardViewModel,
    private val genreDomain: GenreDomain?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        genreDomain?.let { model.appNavigator.openGenreFragment(it, GenreFragmentTab.BOOKS) }
    }
}
