/*
 * A no-argument click handler that passes the captured content item's update reason to the
 * callbacks' update-reason handler.
 */
package ru.calvovel.android.follows.ui.layout

import ru.calvovel.android.follows.ui.model.FollowContentItem
import ru.calvovel.android.follows.ui.screens.FollowCallbacks

class UpdateReasonClickAction(
    val callbacks: FollowCallbacks,
    val data: FollowContentItem.ContentData
) : Function0<Unit> {
    override fun invoke() {
        callbacks.onUpdateReasonClicked(data.updateReason)
    }
}
