/*
 * Plugs the period subscription footer into the delegate-based list: it handles PeriodFooterItem
 * models, inflates the footer layout without attaching it to the parent, and gives each holder the
 * listener's buy and URL callbacks as function references.
 */
package ru.calvovel.android.subscription.ui.adapters.period.footer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.subscription.databinding.ListItemPeriodFooterBinding
import ru.calvovel.android.subscription.ui.adapters.period.PeriodSubscriptionsListener

class PeriodFooterAdapter(private val listener: PeriodSubscriptionsListener) :
    DelegateAdapter<PeriodFooterItem, PeriodFooterViewHolder>(
        PeriodFooterItem::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PeriodFooterViewHolder(
            ListItemPeriodFooterBinding.inflate(inflater, parent, false),
            listener::onBuyPeriodSubscriptionClick,
            listener::onUrlClick
        )
    }

    /**
     * Payloads produced by PeriodFooterItem.payload arrive here but are not inspected, so a
     * partial update still redraws the whole footer from the model.
     */
    override fun bindViewHolder(
        model: PeriodFooterItem,
        viewHolder: PeriodFooterViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }
}
