/*
 * Opens a titled dialog that lists the other apps able to take the share, one row per ResolveInfo
 * in otherActivities. The click listener is given this item along with imageUri, link and the
 * activity, and the dismiss listener is given this item. The dialog never hands link or imageUri
 * to an app directly; they get there only through the click listener.
 */
package ru.calvovel.android.sharemanager.shareItems

import android.app.Activity
import android.content.Context
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.annotation.DrawableRes
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import sharelisteners.OtherVariantsDismissListener
import sharelisteners.OtherVariantsItemClickListener
import ru.calvovel.android.design.dialog.applyEinkBackground
import ru.calvovel.android.sharemanager.ShareAdapter
import ru.calvovel.android.sharemanager.ShareIntentListAdapter

internal class OtherVariantsShareItem(
    internal val otherActivities: Array<ResolveInfo>,
    @DrawableRes appIcon: Int,
    actionTitle: String,
    private val litresApp: Context,
    internal val onOtherCallback: () -> Unit
) : ShareAdapter.CompatShareItem(null, actionTitle, 10, appIcon) {
    override val actionName: String = "other variants"

    override fun action(activity: Activity, link: String, imageUri: Uri, shareText: String?) {
        val adapter =
            ShareIntentListAdapter(
                activity,
                otherActivities
            )
        MaterialAlertDialogBuilder(activity, ru.calvovel.android.commons.R.style.DialogStyle).apply {
            // The title is read from the litresApp context, not from the activity that hosts the
            // dialog.
            setTitle(litresApp.getString(ru.calvovel.android.strings.R.string.share))
            setAdapter(
                adapter,
                OtherVariantsItemClickListener(this@OtherVariantsShareItem, imageUri, link, activity)
            )
            setOnDismissListener(OtherVariantsDismissListener(this@OtherVariantsShareItem))
            // The e-ink background goes onto the created dialog before it is shown.
            create().applyEinkBackground().show()
        }
    }
}
