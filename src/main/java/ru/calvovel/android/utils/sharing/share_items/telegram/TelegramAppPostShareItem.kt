/*
 * Shares a book with the app with package org.telegram.messenger. It records the share, then sends
 * an ACTION_SEND intent limited to that package, with the cover image URI as EXTRA_STREAM and the
 * book link as EXTRA_SUBJECT.
 */
package ru.calvovel.android.utils.sharing.share_items.telegram

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.core.models.Book
import ru.calvovel.android.utils.sharing.ShareAdapter

class TelegramAppPostShareItem(appIcon: Drawable?, actionTitle: String) :
    ShareAdapter.ShareBookItem(appIcon, actionTitle, 7) {

    override fun action(activity: Activity, book: Book, bookLink: String, imageUri: Uri) {
        Analytics.appAnalytics.trackShare("telegram", book.title)
        var shareIntent: Intent = Intent(Intent.ACTION_SEND).apply {
            flags = flags + (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, imageUri)
            putExtra(Intent.EXTRA_SUBJECT, bookLink)
            setPackage("org.telegram.messenger")
        }
        // The read grant is given to the package by name before the activity starts, so the target
        // app already has access when it receives imageUri.
        activity.grantUriPermission("org.telegram.messenger", imageUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(shareIntent)
    }
}
