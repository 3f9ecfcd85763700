package ru.calvovel.android.utils.sharing.share_items

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import androidx.annotation.DrawableRes
import ru.calvovel.android.R
import ru.calvovel.android.core.models.Book
import ru.calvovel.android.utils.Utils
import ru.calvovel.android.utils.sharing.ShareAdapter

/**
 * Copies the book link to the clipboard; the 9 passed to the base class is its fixed slot.
 */
class CopyToClipboardShareItem(@DrawableRes appIcon: Int, actionTitle: String) :
    ShareAdapter.CompatShareBookItem(null, actionTitle, 9, appIcon) {

    override fun action(activity: Activity, book: Book, bookLink: String, imageUri: Uri) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(book.title, bookLink))
        Utils.showSnackbarMessage(activity, activity.getString(ru.calvovel.android.strings.R.string.book_link_copied))
    }
}
