/*
 * Copies the share link to the system clipboard, then confirms it with a snackbar. The icon
 * arrives as a drawable resource id, and null is passed as the drawable.
 */
package ru.calvovel.android.sharemanager.shareItems

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import androidx.annotation.DrawableRes
import ru.calvovel.android.sharemanager.ShareAdapter
import ru.calvovel.android.sharemanager.di.deps.UtilsProvider
import ru.calvovel.android.strings.R

internal class CopyToClipboardShareItem(
    @DrawableRes appIcon: Int,
    actionTitle: String,
    private val utilsProvider: UtilsProvider
) : ShareAdapter.CompatShareItem(null, actionTitle, 9, appIcon) {
    override val actionName: String = "copy link"

    override fun action(activity: Activity, link: String, imageUri: Uri, shareText: String?) {
        val clipboard: ClipboardManager
        val systemService = activity.getSystemService(Context.CLIPBOARD_SERVICE)
        // The `as` cast throws if the system service comes back null.
        clipboard = systemService as ClipboardManager
        // shareText becomes the clip's label, not its content, and may be null; only link is
        // copied.
        val clip = ClipData.newPlainText(shareText, link)
        clipboard.setPrimaryClip(clip)
        val successText = activity.getString(R.string.book_link_copied)
        successText.let {
            utilsProvider.showSnackbarMessage(activity, it)
        }
    }
}
