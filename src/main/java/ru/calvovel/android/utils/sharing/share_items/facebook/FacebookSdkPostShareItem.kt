package ru.calvovel.android.utils.sharing.share_items.facebook

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.core.models.Book
import ru.calvovel.android.utils.sharing.ShareAdapter

/**
 * Used when the Facebook app is not installed: opens the Facebook web sharer for the book link.
 * The 2 passed to the base class is its fixed slot.
 */
class FacebookSdkPostShareItem(appIcon: Drawable?, actionTitle: String) :
    ShareAdapter.ShareBookItem(appIcon, actionTitle, 2) {

    override fun action(activity: Activity, book: Book, bookLink: String, imageUri: Uri) {
        Analytics.appAnalytics.trackShare("facebook", book.title)
        val sharerUri = Uri.parse("https://www.facebook.com/sharer/sharer.php")
            .buildUpon()
            .appendQueryParameter("u", bookLink)
            .build()
        activity.startActivity(Intent(Intent.ACTION_VIEW, sharerUri))
    }
}
