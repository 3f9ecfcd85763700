/*
 * Feeds a list of share targets into a list view, one row per target showing an icon and a title.
 * A row is reused when the view passes a convertView; otherwise it is inflated from the share row
 * layout. CompatShareBookItem targets show an icon taken from a resource id, and other targets
 * show their Drawable. Each item also carries a uriType and an action that performs the share for
 * a book, a link and an image.
 */
package ru.calvovel.android.utils.sharing

import android.app.Activity
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import ru.calvovel.android.R
import ru.calvovel.android.core.models.Book

class ShareAdapter(activity: Activity, items: List<ShareAdapter.ShareBookItem>) :
    ArrayAdapter<ShareAdapter.ShareBookItem>(activity, 0, 0, items) {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(activity)
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val resultView = convertView ?: layoutInflater.inflate(R.layout.share_intent_row, parent, false)

        val packageData = getItem(position)

        if (packageData != null) {
            // Compat items are checked first because they are also ShareBookItems, and their
            // appIcon defaults to null.
            if (packageData is CompatShareBookItem) {
                resultView.findViewById<ImageView>(R.id.share_intent_image)!!.setImageResource(packageData.resourceId)
            } else {
                val image = resultView.findViewById<ImageView>(R.id.share_intent_image)
                image!!.setImageDrawable(packageData.appIcon)
            }
            resultView.findViewById<TextView>(R.id.share_intent_text)!!.text = packageData.actionTitle
        }

        return resultView
    }

    abstract class ShareBookItem constructor(
        val appIcon: Drawable?,
        val actionTitle: String,
        val uriType: Int
    ) {
        abstract fun action(activity: Activity, book: Book, bookLink: String, imageUri: Uri)

        companion object {
            // MIME types for plain text and for any image.
            const val textType = "text/plain"
            const val imageType = "image/*"
        }
    }

    abstract class CompatShareBookItem constructor(
        appIcon: Drawable? = null,
        actionTitle: String,
        uriType: Int,
        val resourceId: Int
    ) : ShareBookItem(appIcon, actionTitle, uriType)
}
