/*
 * Creates Compose-hosted holders for promo next-book items and declares the callbacks that report
 * clicks and shows. Each view is a ComposeView that fills its parent and is padded top and bottom
 * from dimension resources.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.promoslider

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal class PromoNextBookAdapter(
    private val listener: PromoItemListener,
) : DelegateAdapter<PromoNextBookItem, PromoNextBookHolder>(PromoNextBookItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val promoView = ComposeView(parent.context)
        // Set explicitly because a ComposeView built in code has no layout params from XML.
        promoView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.MATCH_PARENT,
        )
        promoView.setPadding(
            0,
            promoView.context.resources.getDimensionPixelSize(R.dimen.bonus_item_top_spacing),
            0,
            promoView.context.resources.getDimensionPixelSize(R.dimen.bonus_item_bottom_spacing),
        )
        return PromoNextBookHolder(promoView, listener)
    }

    override fun bindViewHolder(
        model: PromoNextBookItem,
        viewHolder: PromoNextBookHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        // Payloads are ignored, so every bind passes the full item.
        viewHolder.bind(model)
    }

    interface PromoItemListener {
        /**
         * Reports a tap with both the item and a separate book id.
         */
        fun onPromoItemClick(promoItem: PromoNextBookItem, bookId: Long)
        fun onPromoItemShow(promoItem: PromoNextBookItem)
    }
}
