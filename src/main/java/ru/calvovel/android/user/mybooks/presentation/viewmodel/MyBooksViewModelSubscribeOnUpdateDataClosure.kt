/*
 * Turns every non-null entity state into list items and publishes a loaded state, so the screen
 * state follows the entity state.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal class MyBooksViewModelSubscribeOnUpdateDataClosure(
    private val model: MyBooksViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Null entity states are skipped, leaving the current state as it was.
        model.entityState.filterNotNull().collectLatest {
            val items = model.myBooksListItemFactory.create(it)
            // A missing section book count is treated as no books, giving false.
            val hasAnyBooks = it.sectionBookCount?.hasAnyBookInSection ?: false
            model.setState(MyBooksState.LoadedState(items, hasAnyBooks))
        }
    }
}
