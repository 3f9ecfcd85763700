package ru.calvovel.android.feature.pdfreader.ui.bookmarks

// Builds the lazy list key for the bookmark at the given index.
class BookmarksScreenBookmarkListLambdaInlinedItemsIndexedDefaultClosure0x0x1(
    val key: (Int, PdfBookmarkUI) -> Any,
    val items: List<PdfBookmarkUI>,
) : (Int) -> Any {

    /**
     * The key is built from both index and item; an index past items' size throws.
     */
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
