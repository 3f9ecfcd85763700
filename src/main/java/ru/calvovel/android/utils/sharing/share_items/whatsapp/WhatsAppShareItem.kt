/*
 * Shares a book to one messaging app. ShareAdapter.ShareBookItem supplies the icon, title and a
 * fixed share type. action logs the share to analytics first. It then builds an ACTION_SEND intent
 * that carries bookLink as text and imageUri as a stream, grants the target package read access to
 * that URI, and starts the intent.
 */
package ru.calvovel.android.utils.sharing.share_items.whatsapp

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.core.models.Book
import ru.calvovel.android.utils.sharing.ShareAdapter

class WhatsAppShareItem(
    appIcon: Drawable?,
    actionTitle: String
) : ShareAdapter.ShareBookItem(
    appIcon = appIcon,
    actionTitle = actionTitle,
    uriType = WHATS_APP_SHARE_TYPE
) {
    override fun action(activity: Activity, book: Book, bookLink: String, imageUri: Uri) {
        Analytics.appAnalytics.trackShare("whats app", book.title)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, bookLink)
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        // setPackage skips the chooser, so if SHARING_PACKAGE_NAME is not installed,
        // startActivityForResult throws ActivityNotFoundException.
        shareIntent.setPackage(SHARING_PACKAGE_NAME)
        activity.grantUriPermission(
            SHARING_PACKAGE_NAME,
            imageUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        activity.startActivityForResult(shareIntent, WHATS_APP_REQUEST_CODE)
    }

    companion object {
        private const val SHARING_PACKAGE_NAME = "com.whatsapp"
        private const val WHATS_APP_REQUEST_CODE = 0
        private const val WHATS_APP_SHARE_TYPE = 8
    }
}
