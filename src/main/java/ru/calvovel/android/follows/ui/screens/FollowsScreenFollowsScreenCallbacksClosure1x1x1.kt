/*
 * Wraps the receiver's onLoadMore as a no-argument callback for the screen.
 */
package ru.calvovel.android.follows.ui.screens

import ru.calvovel.android.follows.ui.viewmodel.FollowViewModel

internal class FollowsScreenFollowsScreenCallbacksClosure1x1x1(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : () -> Unit {
    /**
     * The receiver must be a FollowViewModel; null or any other type makes this cast throw when
     * the callback runs.
     */
    override fun invoke() {
        (receiver as FollowViewModel).onLoadMore()
    }
}
