/*
 * Sends the share image straight to one fixed app, named by package, and carries link as
 * EXTRA_SUBJECT rather than as text; shareText is not used.
 */
package ru.calvovel.android.sharemanager.shareItems.telegram

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import ru.calvovel.android.sharemanager.ShareAdapter

internal class TelegramAppPostShareItem(
    appIcon: Drawable?,
    actionTitle: String
) : ShareAdapter.ShareItem(appIcon, actionTitle, 7) {
    override val actionName: String = "telegram"

    override fun action(activity: Activity, link: String, imageUri: Uri, shareText: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.flags = intent.flags + 0x10000001
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, imageUri)
        intent.putExtra(Intent.EXTRA_SUBJECT, link)

        intent.setPackage("org.telegram.messenger")
        // Read permission on imageUri is granted to that package before launch so the receiving
        // app can open the image stream.
        activity.grantUriPermission("org.telegram.messenger", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

        activity.startActivity(intent)
    }
}
