/*
 * Plugs period subscription rows into the delegate-based RecyclerView adapter, matched by the
 * PeriodSubscriptionItem class given to the base constructor. createViewHolder inflates the row
 * and wires taps to the listener's onPeriodSubscriptionSelect, and bindViewHolder passes each
 * model and its payloads straight to the view holder.
 */
package ru.calvovel.android.subscription.ui.adapters.period.subscription

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.subscription.databinding.ListItemPeriodSubscriptionBinding
import ru.calvovel.android.subscription.ui.adapters.period.PeriodSubscriptionsListener

class PeriodSubscriptionAdapter(
    private val listener: PeriodSubscriptionsListener
) :
    DelegateAdapter<PeriodSubscriptionItem, PeriodSubscriptionViewHolder>(PeriodSubscriptionItem::class.java) {

    /**
     * The parent is used only for layout params; attachToRoot is false because RecyclerView
     * attaches the row itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PeriodSubscriptionViewHolder(
            ListItemPeriodSubscriptionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            listener::onPeriodSubscriptionSelect
        )

    override fun bindViewHolder(
        model: PeriodSubscriptionItem,
        viewHolder: PeriodSubscriptionViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model, payloads)
    }
}
