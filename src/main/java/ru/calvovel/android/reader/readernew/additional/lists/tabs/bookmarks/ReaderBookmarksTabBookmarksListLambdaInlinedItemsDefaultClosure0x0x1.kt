/*
 * A stateless singleton function that maps every bookmark to null and ignores its argument.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks

internal object ReaderBookmarksTabBookmarksListLambdaInlinedItemsDefaultClosure0x0x1 : Function1<BookmarkUiModel, Nothing?> {
    override fun invoke(it: BookmarkUiModel): Nothing? = null
}
