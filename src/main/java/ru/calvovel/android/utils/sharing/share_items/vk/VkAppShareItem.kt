/*
 * Shares a book with the app with package com.vkontakte.android, after recording the share in
 * analytics. The image URI goes in as both the intent data and EXTRA_STREAM, and the book link as
 * EXTRA_TEXT.
 */
package ru.calvovel.android.utils.sharing.share_items.vk

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.core.models.Book
import ru.calvovel.android.utils.sharing.ShareAdapter

class VkAppShareItem(appIcon: Drawable?, actionTitle: String) :
    ShareAdapter.ShareBookItem(appIcon, actionTitle, 3) {
    override fun action(activity: Activity, book: Book, bookLink: String, imageUri: Uri) {
        Analytics.appAnalytics.trackShare("vk", book.title)
        var shareIntent: Intent = Intent(Intent.ACTION_SEND).apply {
            flags = flags + (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // setDataAndType sets both values in one call, because calling setData and setType
            // separately makes each clear the other.
            setDataAndType(imageUri, "image/*")
            putExtra(Intent.EXTRA_STREAM, imageUri)
            putExtra(Intent.EXTRA_TEXT, bookLink)
            setPackage("com.vkontakte.android")
        }
        activity.grantUriPermission("com.vkontakte.android", imageUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The activity is started with request code 0, and nothing in this class handles the
        // result.
        activity.startActivityForResult(shareIntent, 0)
    }
}
