package ru.calvovel.android.chapterlist.ui.compose.chapter

// Maps an item index to the content type of the item at that position.
class ChaptersTabLayoutChaptersTabLayoutLambdaInlinedItemsDefaultClosure1x2x0x3<T>(
    private val contentTypeOf: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    /**
     * Same index precondition as the key lookup.
     */
    override fun invoke(index: Int) = contentTypeOf(items[index])
}
