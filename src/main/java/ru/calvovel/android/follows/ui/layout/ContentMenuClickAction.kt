/*
 * A no-argument click handler that passes the whole captured content item to the callbacks'
 * menu-click handler.
 */
package ru.calvovel.android.follows.ui.layout

import ru.calvovel.android.follows.ui.model.FollowContentItem
import ru.calvovel.android.follows.ui.screens.FollowCallbacks

class ContentMenuClickAction(
    val callbacks: FollowCallbacks,
    val data: FollowContentItem.ContentData
) : Function0<Unit> {
    override fun invoke() {
        callbacks.onContentMenuClicked(data)
    }
}
