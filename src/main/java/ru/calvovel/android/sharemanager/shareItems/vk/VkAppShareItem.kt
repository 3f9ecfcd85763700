/*
 * Sends the image and the link to one fixed app, named by package. Unlike the image-only variants,
 * it also sets imageUri as the intent data and puts link in EXTRA_TEXT.
 */
package ru.calvovel.android.sharemanager.shareItems.vk

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import ru.calvovel.android.sharemanager.ShareAdapter

internal class VkAppShareItem(
    appIcon: Drawable?,
    actionTitle: String
) : ShareAdapter.ShareItem(appIcon, actionTitle, 3) {
    override val actionName: String = "vk"

    override fun action(activity: Activity, link: String, imageUri: Uri, shareText: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.flags = intent.flags + 0x10000001
        intent.setDataAndType(imageUri, "image/*")
        intent.putExtra(Intent.EXTRA_STREAM, imageUri)
        intent.putExtra(Intent.EXTRA_TEXT, link)
        intent.setPackage("com.vkontakte.android")
        // Granting read access first lets the target app open imageUri; if that app is not
        // installed, startActivity throws.
        activity.grantUriPermission(
            "com.vkontakte.android",
            imageUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        activity.startActivity(intent)
    }
}
