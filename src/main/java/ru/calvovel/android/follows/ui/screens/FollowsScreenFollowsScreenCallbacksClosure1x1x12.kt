/*
 * Wraps onFilterChipClick as a one-argument callback that receives the FollowsContentFilter picked
 * in the UI.
 */
package ru.calvovel.android.follows.ui.screens

import ru.calvovel.android.follows.ui.model.FollowsContentFilter
import ru.calvovel.android.follows.ui.viewmodel.FollowViewModel

internal class FollowsScreenFollowsScreenCallbacksClosure1x1x12(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : (FollowsContentFilter) -> Unit {
    /**
     * The filter goes to the view model unchanged; a receiver that is not a FollowViewModel makes
     * the cast throw.
     */
    override fun invoke(filter: FollowsContentFilter) {
        (receiver as FollowViewModel).onFilterChipClick(filter)
    }
}
