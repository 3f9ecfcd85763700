package ru.calvovel.android.utils.sharing.share_items.facebook

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.core.models.Book
import ru.calvovel.android.utils.sharing.ShareAdapter
import ru.calvovel.android.utils.sharing.ShareManager

/**
 * Sends the image and the book link to the installed Facebook app; the 1 passed to the base class
 * is its fixed slot.
 */
class FacebookAppPostShareItem(appIcon: Drawable?, actionTitle: String) :
    ShareAdapter.ShareBookItem(appIcon, actionTitle, 1) {

    override fun action(activity: Activity, book: Book, bookLink: String, imageUri: Uri) {
        Analytics.appAnalytics.trackShare("facebook", book.title)
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            flags = flags + (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = imageType
            putExtra(Intent.EXTRA_STREAM, imageUri)
            putExtra(Intent.EXTRA_TEXT, bookLink)
            setPackage(ShareManager.facebookPackage)
        }
        activity.grantUriPermission(ShareManager.facebookPackage, imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(shareIntent)
    }
}
