package ru.calvovel.android.follows.ui.layout

import ru.calvovel.android.follows.ui.model.FollowPersonItem

/**
 * Passes only the person's id on click; used for the follow action.
 */
class PersonIdClickAction(
    val onClick: (Long) -> Unit,
    val data: FollowPersonItem.PersonData
) : Function0<Unit> {
    override fun invoke() {
        onClick(data.id)
    }
}
