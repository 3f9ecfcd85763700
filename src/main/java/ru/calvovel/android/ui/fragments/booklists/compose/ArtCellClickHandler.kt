/*
 * Adapts an art cell click into a call on the shared list callbacks, adding the bound book's art
 * content and its list index.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

import ru.calvovel.android.customdebug.xmltocompose.ArtCellClick

class ArtCellClickHandler(
    private val callbacks: BooksListCallbacks,
    private val book: BookListItem.Book,
    private val index: Int,
) : (ArtCellClick) -> Unit {
    override fun invoke(click: ArtCellClick) {
        callbacks.onArtCellClick(book.artContent, index, click)
    }
}
