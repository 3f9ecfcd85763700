/*
 * Turns a list of resolved activities into share dialog rows. Each row shows the target's label
 * and, when the target has an icon resource, its icon.
 */
package ru.calvovel.android.sharemanager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import android.content.pm.ResolveInfo
import ru.calvovel.android.commons.extensions.inflate

internal class TextShareAdapter(activity: Activity, items: List<ResolveInfo>)
    : ArrayAdapter<ResolveInfo>(activity, 0, 0, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused when one is given, and a new one is inflated from
        // share_intent_row otherwise.
        val layoutView = convertView ?: parent.inflate(R.layout.share_intent_row, false)

        val item = getItem(position)
        item?.run {
            val pm = layoutView.context.packageManager
            layoutView.findViewById<TextView>(R.id.share_intent_text)!!.text = loadLabel(pm)
            // Rows are recycled, so the image is cleared explicitly when the icon resource is
            // zero. Otherwise a reused row would keep the previous target's icon.
            if (iconResource > 0) {
                layoutView.findViewById<ImageView>(R.id.share_intent_image)!!.setImageDrawable(loadIcon(pm))
            } else {
                layoutView.findViewById<ImageView>(R.id.share_intent_image)!!.setImageDrawable(null)
            }
        }
        return layoutView
    }
}
