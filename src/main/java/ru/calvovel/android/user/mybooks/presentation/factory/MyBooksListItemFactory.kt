/*
 * Contract that turns a my-books entity into the screen's ordered adapter items.
 */
package ru.calvovel.android.user.mybooks.presentation.factory

import ru.calvovel.android.user.mybooks.domain.entity.MyBooksEntity
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.MyBooksDelegateAdapterItem

interface MyBooksListItemFactory {
    fun create(
        myBooksEntity: MyBooksEntity
    ): List<MyBooksDelegateAdapterItem>
    companion object {
        // MyBooksListItemCreator uses the top-level constant, not this one.
        const val PREVIEW_BOOK_SIZE = 10
    }
}
