/*
 * Wraps onContentMenuClicked as a one-argument callback that takes the ContentData of the content
 * item whose menu was opened.
 */
package ru.calvovel.android.follows.ui.screens

import ru.calvovel.android.follows.ui.model.FollowContentItem
import ru.calvovel.android.follows.ui.viewmodel.FollowViewModel

internal class FollowsScreenFollowsScreenCallbacksClosure1x1x2(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : (FollowContentItem.ContentData) -> Unit {
    /**
     * The data object goes to the view model as is; a receiver that is not a FollowViewModel makes
     * this cast throw.
     */
    override fun invoke(data: FollowContentItem.ContentData) {
        (receiver as FollowViewModel).onContentMenuClicked(data)
    }
}
