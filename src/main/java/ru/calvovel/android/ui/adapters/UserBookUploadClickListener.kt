/*
 * Click handler that sends a user's local book to the server. It logs the file format, then checks
 * the book's URI through the adapter. If the check passes, it builds a Book and passes it to
 * cacheUserBookOnServer, then shows a snackbar on the current activity.
 */
package ru.calvovel.android.ui.adapters

import android.net.Uri
import android.view.View
import ru.calvovel.android.LitresApp
import ru.calvovel.android.R
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.ralvifen.LTUserBooksManager
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.utils.Utils

class UserBookUploadClickListener(private val adapter: UserBooksAdapter, private val bookId: Long, private val uri: Uri, private val position: Int,
                                  private val author: String, private val fileFormat: String) : View.OnClickListener{

    override fun onClick(view: View?) {
        Analytics.appAnalytics
            .trackEvent("Account_and_my_books",
                "User local books", String.format("start upload user local book, type %s", fileFormat))
        if (adapter.checkBookUri(bookId, uri)) {
            // The title and getAuthor() come from adapter.userBooks at the captured position, so
            // that position must still index the same book when clicked. The constructor's author
            // goes in as the last argument.
            val book: Book = Book.createUserLocalBook(uri, adapter.userBooks.get(position).getTitle(), adapter.userBooks.get(position).getAuthor(),
                author)

            LTUserBooksManager.getInstance().cacheUserBookOnServer(book)
            // The message is shown right after the call returns, not after any upload result.
            Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), R.string.user_books_after_load_on_server_message)
        }
    }

}
