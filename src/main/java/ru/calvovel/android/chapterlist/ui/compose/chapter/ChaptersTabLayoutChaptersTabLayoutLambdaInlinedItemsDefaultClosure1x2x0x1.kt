package ru.calvovel.android.chapterlist.ui.compose.chapter

// Default content type selector: every item has no content type.
object ChaptersTabLayoutChaptersTabLayoutLambdaInlinedItemsDefaultClosure1x2x0x1 : (Any?) -> Nothing? {
    /**
     * Returning null for every item puts all rows in one reuse pool.
     */
    override fun invoke(item: Any?): Nothing? = null
}
