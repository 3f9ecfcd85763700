/*
 * Click handler for a user's local PDF row. It logs an analytics event, then asks the adapter to
 * confirm the URI for this book id. Only if that check passes does it pass the URI string and a
 * ReaderBook to the adapter's PDF-opening callback.
 */
package ru.calvovel.android.ui.adapters

import android.net.Uri
import android.view.View
import ru.calvovel.android.LitresApp
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.core.models.reader.ReaderBook

class UserBookPdfClickListener(private val adapter: UserBooksAdapter, private val bookId: Long, private val uri: Uri,
                               private val title: String) : View.OnClickListener{

    override fun onClick(view: View?) {
        Analytics.appAnalytics
            .trackEvent("Account_and_my_books", "User local books", "open external pdf")
        val currentActivity = LitresApp.getInstance().getCurrentActivity()
        if (adapter.checkBookUri(bookId, uri)) {
            // The callback runs only while some activity is current, though the activity itself is
            // not handed to it.
            if(currentActivity != null) {
                adapter.openPdfScenario.invoke(uri.toString(), ReaderBook(uri, title))
            }
        }
    }

}
