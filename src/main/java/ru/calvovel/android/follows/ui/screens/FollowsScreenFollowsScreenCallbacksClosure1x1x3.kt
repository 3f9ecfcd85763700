/*
 * Wraps onPersonMenuClicked as a one-argument callback that takes the PersonData of the person
 * item whose menu was opened.
 */
package ru.calvovel.android.follows.ui.screens

import ru.calvovel.android.follows.ui.model.FollowPersonItem
import ru.calvovel.android.follows.ui.viewmodel.FollowViewModel

internal class FollowsScreenFollowsScreenCallbacksClosure1x1x3(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : (FollowPersonItem.PersonData) -> Unit {
    /**
     * The data object goes to the view model as is; a receiver of another type makes this cast
     * throw.
     */
    override fun invoke(data: FollowPersonItem.PersonData) {
        (receiver as FollowViewModel).onPersonMenuClicked(data)
    }
}
