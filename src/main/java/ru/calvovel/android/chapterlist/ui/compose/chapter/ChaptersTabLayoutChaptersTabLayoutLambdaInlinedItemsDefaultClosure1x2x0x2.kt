package ru.calvovel.android.chapterlist.ui.compose.chapter

// Maps an item index to the key of the item at that position.
class ChaptersTabLayoutChaptersTabLayoutLambdaInlinedItemsDefaultClosure1x2x0x2<T>(
    private val keyOf: (T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException if index is outside items; callers pass only indices below
     * items.size.
     */
    override fun invoke(index: Int) = keyOf(items[index])
}
