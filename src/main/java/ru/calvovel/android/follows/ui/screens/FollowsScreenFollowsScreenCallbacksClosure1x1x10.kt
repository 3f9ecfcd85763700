/*
 * Wraps the receiver's onSortClick as a no-argument callback for the screen.
 */
package ru.calvovel.android.follows.ui.screens

import ru.calvovel.android.follows.ui.viewmodel.FollowViewModel

internal class FollowsScreenFollowsScreenCallbacksClosure1x1x10(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : () -> Unit {
    /**
     * The cast is checked only when the callback runs, so a wrong receiver fails here, not at
     * construction.
     */
    override fun invoke() {
        (receiver as FollowViewModel).onSortClick()
    }
}
