/*
 * Shows one list row per resolved activity, with the icon and label of the application that owns
 * it, recycling row views where the list offers one.
 */
package ru.calvovel.android.sharemanager

import android.content.Context
import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import ru.calvovel.android.sharemanager.databinding.ShareIntentRowBinding

class ShareIntentListAdapter(
        context: Context,
        items: Array<ResolveInfo>
) : ArrayAdapter<ResolveInfo>(context, R.layout.share_intent_row, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is bound instead of inflated; inflate passes false so the list,
        // not the adapter, attaches the row.
        val layout = if (convertView != null) {
            ShareIntentRowBinding.bind(convertView)
        } else {
            ShareIntentRowBinding.inflate(LayoutInflater.from(context), parent, false)
        }
        val logoView = layout.shareIntentImage
        val itemView = layout.shareIntentText

        // On a null item the row keeps the icon and text a recycled view already held.
        getItem(position)?.let { resInfo ->
            val appInfo = resInfo.activityInfo.applicationInfo
            logoView.setImageDrawable(appInfo.loadIcon(context.packageManager))
            itemView.text = appInfo.loadLabel(context.packageManager)
        }
        return layout.root
    }
}
