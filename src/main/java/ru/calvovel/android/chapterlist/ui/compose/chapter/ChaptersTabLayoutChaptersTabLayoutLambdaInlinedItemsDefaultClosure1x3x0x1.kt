package ru.calvovel.android.chapterlist.ui.compose.chapter

// Default content type for lazy items: always null
object ChaptersTabLayoutChaptersTabLayoutLambdaInlinedItemsDefaultClosure1x3x0x1 : (Any?) -> Nothing? {
    /**
     * Returning null gives every item the same content type.
     */
    override fun invoke(it: Any?): Nothing? = null
}
