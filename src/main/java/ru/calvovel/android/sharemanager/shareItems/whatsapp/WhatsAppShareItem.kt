/*
 * Shares a link and an image with WhatsApp. action builds a send intent that carries the link as
 * text and the image as a stream, and limits the intent to the WhatsApp package. It then grants
 * that package read access to the image URI and starts the intent from the given activity.
 */
package ru.calvovel.android.sharemanager.shareItems.whatsapp

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import ru.calvovel.android.sharemanager.ShareAdapter

class WhatsAppShareItem(
    appIcon: Drawable?,
    actionTitle: String,
) : ShareAdapter.ShareItem(appIcon, actionTitle, 8) {

    companion object {
        private const val SHARE_ITEM_NAME_WHATS_APP = "whats app"
        private const val WHATS_APP_PACKAGE = "com.whatsapp"
    }

    override val actionName: String = SHARE_ITEM_NAME_WHATS_APP

    override fun action(activity: Activity, link: String, imageUri: Uri, shareText: String?) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.flags = shareIntent.flags + (Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, link)
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        shareIntent.setPackage(WHATS_APP_PACKAGE)
        // The intent flag already asks for read access to the URI. This call also grants it to the
        // WhatsApp package directly, so the app can open the image stream once it starts.
        activity.grantUriPermission(
            WHATS_APP_PACKAGE,
            imageUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION,
        )
        activity.startActivity(shareIntent)
    }
}
