/*
 * Turns a book-list row into navigation: tapping the row opens the list's page, and tapping its
 * actions button opens an actions dialog. Both listeners are set once, in init.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists

import android.view.View
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists.item.BookListItem

class BookListViewHolder(
    view: View,
    imageManager: ImageManager,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val navigatorProvider: NavigatorProvider,
) : BaseBookListViewHolder<BookListItem>(view, imageManager, coroutineDispatcherProvider) {

    init {
        itemView.apply {
            setOnClickListener {
                // The bookList is read at click time, so the click follows the current binding,
                // and it does nothing until the first bind.
                navigatorProvider.getSeriesNavigator().openPage(
                    this@BookListViewHolder.bookList ?: return@setOnClickListener
                )
            }
            findViewById<View>(R.id.buttonBookListActions)!!.setOnClickListener {
                val bookList = this@BookListViewHolder.bookList
                navigatorProvider.getSeriesNavigator().openActionsDialog(bookList ?: return@setOnClickListener)
            }
        }
    }
}
