/*
 * Contract for holders whose button look and label can be read back: background, text color and an
 * optional start drawable, plus the shown text.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

import android.graphics.drawable.Drawable
import android.view.View
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter

abstract class BookItemWithResourceHolder(delegate: BookItemsAdapter.Delegate, view: View)
    : BookItemHolder(delegate, view) {

    abstract fun getBookItemResources(): BookItemResources

    abstract fun getText(): CharSequence

    data class BookItemResources(
            val background: Drawable?,
            val textColor: Int,
            val startDrawable: Drawable?
    )
}
