package sharelisteners

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import ru.calvovel.android.sharemanager.shareItems.OtherVariantsShareItem

/**
 * Sends the link and the share image to the app picked in the other-variants dialog.
 */
internal class OtherVariantsItemClickListener(
    private val item: OtherVariantsShareItem,
    private val imageUri: Uri,
    private val link: String,
    private val activity: Activity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val activityInfo = item.otherActivities.getOrNull(which)?.activityInfo ?: return
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.flags = shareIntent.flags + (Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, link)
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        shareIntent.setClassName(activityInfo.packageName, activityInfo.name)
        activity.grantUriPermission(activityInfo.packageName, imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(shareIntent)
    }
}
