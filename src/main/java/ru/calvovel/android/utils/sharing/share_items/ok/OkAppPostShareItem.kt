/*
 * Shares a book's cover image by sending an ACTION_SEND intent aimed directly at the app with
 * package ru.ok.android, after recording the share in analytics. Only the image URI goes into the
 * intent, and bookLink is left out.
 */
package ru.calvovel.android.utils.sharing.share_items.ok

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.core.models.Book
import ru.calvovel.android.utils.sharing.ShareAdapter

class OkAppPostShareItem(appIcon: Drawable?, actionTitle: String) :
    ShareAdapter.ShareBookItem(appIcon, actionTitle, 5) {

    override fun action(activity: Activity, book: Book, bookLink: String, imageUri: Uri) {
        Analytics.appAnalytics.trackShare("ok", book.title)
        var shareIntent: Intent = Intent(Intent.ACTION_SEND).apply {
            flags = flags + (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, imageUri)
            setPackage("ru.ok.android")
        }
        // Read access is granted to the target package by name, as well as through the intent
        // flag, so the receiving app can open imageUri.
        activity.grantUriPermission("ru.ok.android", imageUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(shareIntent)
    }
}
