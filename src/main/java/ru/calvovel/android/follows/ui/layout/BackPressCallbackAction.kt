package ru.calvovel.android.follows.ui.layout

import ru.calvovel.android.follows.ui.screens.FollowCallbacks

/**
 * Unfollow action of the follows menu sheet: unfollows the person in person mode, the content
 * otherwise, then closes the sheet.
 */
class BackPressCallbackAction(
    private val isPersonMode: Boolean,
    private val callbacks: FollowCallbacks,
    private val onClose: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (isPersonMode) {
            callbacks.onUnfollowPersonClicked()
        } else {
            callbacks.onUnfollowContentClicked()
        }
        onClose()
    }
}
