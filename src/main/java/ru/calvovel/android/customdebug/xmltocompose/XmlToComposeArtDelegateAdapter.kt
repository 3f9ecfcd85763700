/*
 * Supplies RecyclerView view holders for XmlToComposeArtAdapterItem, registered with the base
 * adapter through the item's class. Each holder wraps a new ComposeView, and binding hands the
 * whole model to the holder's bind method without looking at payloads.
 */
package ru.calvovel.android.customdebug.xmltocompose

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class XmlToComposeArtDelegateAdapter() :
    DelegateAdapter<XmlToComposeArtAdapterItem, XmlToComposeArtViewHolder>(
        XmlToComposeArtAdapterItem::class.java,
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context: Context = parent.context
        // The ComposeView is created with the parent's context and no layout params of its own.
        val xmlArtViewHolder = ComposeView(context)
        return XmlToComposeArtViewHolder(xmlArtViewHolder)
    }

    override fun bindViewHolder(
        model: XmlToComposeArtAdapterItem,
        viewHolder: XmlToComposeArtViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

}
