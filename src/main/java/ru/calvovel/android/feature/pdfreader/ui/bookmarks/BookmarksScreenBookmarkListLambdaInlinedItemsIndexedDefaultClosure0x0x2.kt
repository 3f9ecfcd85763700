package ru.calvovel.android.feature.pdfreader.ui.bookmarks

// Content type of the bookmark at the given index; all bookmarks share one type.
class BookmarksScreenBookmarkListLambdaInlinedItemsIndexedDefaultClosure0x0x2(
    val items: List<PdfBookmarkUI>,
) : (Int) -> Any? {

    /**
     * Reads the item only for the bounds check, then returns null so every row shares one content
     * type.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
