package ru.calvovel.android.feature.pdfreader.ui

/**
 * Click on the top bar bookmark button: a bookmarked page runs [onBookmarkClick] (the bar passes
 * the delete callback), any other page runs [onBookmarkAction] (the create callback).
 */
class BookmarkClickAction(
    private val bookmarked: Boolean,
    private val onBookmarkClick: () -> Unit,
    private val onBookmarkAction: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (bookmarked) {
            onBookmarkClick()
        } else {
            onBookmarkAction()
        }
    }
}
