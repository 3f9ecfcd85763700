package ru.calvovel.android.utils.sharing.share_items

import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.annotation.DrawableRes
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.calvovel.android.R
import ru.calvovel.android.core.models.Book
import ru.calvovel.android.sharemanager.ShareIntentListAdapter
import ru.calvovel.android.utils.sharing.ShareAdapter

/**
 * Lists the system share handlers that have no item of their own; choosing one sends it the link
 * and the image and then runs onOtherCallback. The 10 passed to the base class is its fixed slot.
 */
class OtherVariantsShareItem(
    val otherActivities: Array<ResolveInfo>,
    @DrawableRes appIcon: Int,
    actionTitle: String,
    val onOtherCallback: () -> Unit
) : ShareAdapter.CompatShareBookItem(null, actionTitle, 10, appIcon) {

    override fun action(activity: Activity, book: Book, bookLink: String, imageUri: Uri) {
        MaterialAlertDialogBuilder(activity, R.style.DialogStyle)
            .setTitle(activity.getString(R.string.share))
            .setAdapter(ShareIntentListAdapter(activity, otherActivities)) { _, which ->
                val activityInfo = otherActivities.getOrNull(which)?.activityInfo ?: return@setAdapter
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    flags = flags + (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, bookLink)
                    putExtra(Intent.EXTRA_STREAM, imageUri)
                    setClassName(activityInfo.packageName, activityInfo.name)
                }
                activity.grantUriPermission(activityInfo.packageName, imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(shareIntent)
                onOtherCallback()
            }
            .show()
    }
}
