package ru.calvovel.android.chapterlist.ui.compose.bookmark

// Default content type for list items: none.
object BookmarksTabLayoutBookmarksTabLayoutLambdaInlinedItemsDefaultClosure0x0x0x1 : (Any?) -> Void? {
    /**
     * Returning null for every item leaves all rows in one shared content type, so composition
     * slots can be reused between any two rows.
     */
    override fun invoke(p1: Any?): Void? = null
}
