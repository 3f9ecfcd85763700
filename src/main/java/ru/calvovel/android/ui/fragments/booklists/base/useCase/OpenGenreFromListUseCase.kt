/*
 * Opens the books tab of a genre's screen for a clicked genre tile, building the genre from the
 * tile's id and title.
 */
package ru.calvovel.android.ui.fragments.booklists.base.useCase

import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.GenreFragmentTab
import ru.calvovel.android.tiles.viewholder.event.UserEvent

class OpenGenreFromListUseCase(private val appNavigator: AppNavigator) {
    operator fun invoke(event: UserEvent.GenreEvent.OnClick) {
        // The BOOKS tab is always chosen, whatever the event carries.
        appNavigator.openGenreFragment(
            GenreDomain(
                event.item.genreId.toInt(),
                event.item.title
            ),
            GenreFragmentTab.BOOKS
        )
    }
}
