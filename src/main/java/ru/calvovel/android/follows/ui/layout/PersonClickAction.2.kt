package ru.calvovel.android.follows.ui.layout

import ru.calvovel.android.follows.ui.model.FollowPersonItem

/**
 * Binds one person item to the click handler and passes the whole item on click.
 */
class PersonClickAction(
    val onClick: (FollowPersonItem.PersonData) -> Unit,
    val data: FollowPersonItem.PersonData
) : Function0<Unit> {
    override fun invoke() {
        onClick(data)
    }
}
