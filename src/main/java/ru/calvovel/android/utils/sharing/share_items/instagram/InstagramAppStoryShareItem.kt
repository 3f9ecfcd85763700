package ru.calvovel.android.utils.sharing.share_items.instagram

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.core.models.Book
import ru.calvovel.android.utils.sharing.ShareAdapter
import ru.calvovel.android.utils.sharing.ShareManager

/**
 * Posts the share image to an Instagram story, with the book link as the sticker link; the 0
 * passed to the base class is its fixed slot.
 */
class InstagramAppStoryShareItem(appIcon: Drawable?, actionTitle: String) :
    ShareAdapter.ShareBookItem(appIcon, actionTitle, 0) {

    override fun action(activity: Activity, book: Book, bookLink: String, imageUri: Uri) {
        Analytics.appAnalytics.trackShare("instagram", book.title)
        val storyIntent = Intent("com.instagram.share.ADD_TO_STORY").apply {
            flags = flags + (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(imageUri, imageType)
            putExtra("content_url", bookLink)
            setPackage(ShareManager.instagramPackage)
        }
        activity.grantUriPermission(ShareManager.instagramPackage, imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(storyIntent)
    }
}
