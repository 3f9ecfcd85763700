/*
 * Wraps onUpdateReasonClicked as a one-argument callback that receives the UpdateReason chosen in
 * the UI.
 */
package ru.calvovel.android.follows.ui.screens

import ru.calvovel.android.follows.ui.model.UpdateReason
import ru.calvovel.android.follows.ui.viewmodel.FollowViewModel

internal class FollowsScreenFollowsScreenCallbacksClosure1x1x14(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : (UpdateReason) -> Unit {
    /**
     * The reason goes to the view model unchanged; a receiver of another type makes the cast
     * throw.
     */
    override fun invoke(reason: UpdateReason) {
        (receiver as FollowViewModel).onUpdateReasonClicked(reason)
    }
}
