/*
 * Reports a viewed book to Firebase App Indexing and to the shown activity's start and end action
 * hooks. All three share one deep-link URL built from the book's hubId. Each method acts on
 * whatever activity ActivityShownObserver reports as shown, and does nothing when there is none.
 * startIxdaRix and endIxdaRix also do nothing when that activity is not a BaseActivity.
 */
package ru.calvovel.android.ui.bookcard.book.services

import android.text.TextUtils

import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.Indexable

import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.notifications.server.isGooglePlayServicesAvailable
import ru.calvovel.android.commons.baseui.activity.BaseActivity

class BookStatistics {

    fun indexBook(book: BookMainInfo) {
        val activity = ActivityShownObserver.currentShownActivity
        // Indexing is skipped when no activity is shown or Google Play services are unavailable,
        // and an empty or null coverUrl is sent as "".
        if (activity != null && activity.isGooglePlayServicesAvailable()) {
            // With %s, passing hubId directly renders the same text as the toString() calls used
            // below.
            val url = String.format(URL_STUB, book.hubId)
            val indexable =
                Indexable.Builder().setName(book.title).setUrl(url)
                    .setImage(
                        if (TextUtils.isEmpty(book.coverUrl)) "" else book.coverUrl
                    )
                    .setDescription(book.book?.annotation ?: "")
                    .build()
            FirebaseAppIndex.getInstance().update(indexable)
        }
    }

    /**
     * This method and endIxdaRix pass the same title, URL and id, so an end only matches its start
     * when both get the same book.
     */
    fun startIxdaRix(book: BookMainInfo) {
        (ActivityShownObserver.currentShownActivity as? BaseActivity)?.startAction(book.title,
            String.format(URL_STUB, book.hubId.toString()), book.hubId.toString())
    }

    fun endIxdaRix(book: BookMainInfo) {
        (ActivityShownObserver.currentShownActivity as? BaseActivity)?.endAction(book.title,
            String.format(URL_STUB, book.hubId.toString()), book.hubId.toString())
    }

    companion object {
        private const val URL_STUB = "bookapp://content/b/%s?from=firebase_api_indexing"
    }
}
