/*
 * A no-argument click handler that, when invoked, reports the captured content item's id to the
 * follow callbacks.
 */
package ru.calvovel.android.follows.ui.layout

import ru.calvovel.android.follows.ui.model.FollowContentItem
import ru.calvovel.android.follows.ui.screens.FollowCallbacks

class ContentClickAction(
    val callbacks: FollowCallbacks,
    val data: FollowContentItem.ContentData
) : Function0<Unit> {
    override fun invoke() {
        callbacks.onContentClicked(data.id)
    }
}
