/*
 * Turns the fragment's view model into a plain (UserEvent) -> Unit callback, so each event goes
 * straight to handleUserEvent.
 */
package ru.calvovel.android.ui.fragments.booklists.base

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.tiles.viewholder.event.UserEvent

class BaseBookListFragmentCreateCompositeAdapterClosure(private val fragment: BaseBookListFragment<*, *>) :
    (UserEvent) -> Unit {
    override fun invoke(event: UserEvent) {
        fragment.bookListViewModel.handleUserEvent(event)
    }
}
