/*
 * Builds the rows of a share chooser list and defines the share targets shown in it. Each
 * ShareItem carries an icon, a title and a uriType code, and performs its own share through
 * action. CompatShareItem shows an icon from a resource id in place of a drawable. getView picks
 * between the two icon sources by item type.
 */
package ru.calvovel.android.sharemanager

import android.app.Activity
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

class ShareAdapter(activity: Activity, items: List<ShareItem?>) :
    ArrayAdapter<ShareAdapter.ShareItem?>(activity, 0, 0, items) {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(activity)
    override fun getView(
        position: Int, convertView: View?,
        parent: ViewGroup
    ): View {
        // A recycled row is reused as it is; a new row is inflated only when convertView is null.
        val row = convertView ?: layoutInflater
            .inflate(R.layout.share_intent_row, parent, false)
        val item = getItem(position)
        item?.let {
            // Compat items show their resourceId, and every other item shows appIcon. A null
            // appIcon leaves the image view empty.
            if (it is CompatShareItem) {
                row.findViewById<ImageView>(R.id.share_intent_image)!!
                    .setImageResource(it.resourceId)
            } else {
                row.findViewById<ImageView>(R.id.share_intent_image)!!
                    .setImageDrawable(it.appIcon)
            }
            row.findViewById<View>(R.id.share_intent_text)
                .let { textView -> (textView as TextView).setText(it.actionTitle)
            }
        }
        return row
    }

    abstract class ShareItem(
        val appIcon: Drawable?,
        val actionTitle: String,
        uriType: Int
    ) {
        abstract fun action(
            activity: Activity,
            link: String,
            imageUri: Uri,
            shareText: String? = ""
        )

        abstract val actionName: String
        /**
         * Set in the init block from the constructor parameter of the same name.
         */
        val uriType: Int

        init {
            this.uriType = uriType
        }

        companion object {
            /**
             * MIME types for subclasses to use when they build a share intent.
             */
            const val imageType = "image/*"
            const val textType = "text/plain"
        }
    }

    abstract class CompatShareItem(
        appIcon: Drawable? = null,
        actionTitle: String,
        uriType: Int,
        val resourceId: Int
    ) : ShareItem(appIcon, actionTitle, uriType)
}
