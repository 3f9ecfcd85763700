/*
 * Sends the share image to one fixed app through an ACTION_SEND intent, with the image in
 * EXTRA_STREAM; link and shareText are not used.
 */
package ru.calvovel.android.sharemanager.shareItems.ok

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import ru.calvovel.android.sharemanager.ShareAdapter

internal class OkAppPostShareItem(
    appIcon: Drawable?,
    actionTitle: String
) : ShareAdapter.ShareItem(appIcon, actionTitle, 5) {
    override val actionName: String = "ok"

    override fun action(activity: Activity, link: String, imageUri: Uri, shareText: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.flags = intent.flags + 0x10000001
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, imageUri)
        intent.setPackage("ru.ok.android")
        // Read access is granted to that package before launch so it can open imageUri;
        // startActivity throws if the package is not installed.
        activity.grantUriPermission("ru.ok.android", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(intent)
    }
}
