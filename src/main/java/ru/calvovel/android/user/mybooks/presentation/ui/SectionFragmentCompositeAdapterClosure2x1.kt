/*
 * Passes each UserEvent it gets, unchanged, to the section view model's handleUserEvent.
 */
package ru.calvovel.android.user.mybooks.presentation.ui

import ru.calvovel.android.tiles.viewholder.event.UserEvent

class SectionFragmentCompositeAdapterClosure2x1 (
    private val fragment: SectionFragment
) : (UserEvent) -> Unit
{
    override operator fun invoke(event: UserEvent) {
        fragment.viewModel.handleUserEvent(event)
    }

}
