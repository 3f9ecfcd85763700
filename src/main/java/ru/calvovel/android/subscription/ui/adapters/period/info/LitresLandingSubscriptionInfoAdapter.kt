/*
 * Supplies RecyclerView rows for LitresLandingSubscriptionInfoItem models through the shared
 * delegate-adapter mechanism. Every view holder it creates gets the same PaperOfferListener, so
 * offer clicks from all rows reach one handler. Binding hands the model straight to the holder's
 * bind, which draws the whole row.
 */
package ru.calvovel.android.subscription.ui.adapters.period.info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.subscription.databinding.SubscriptionListItemInfoBinding
import ru.calvovel.android.subscription.ui.adapters.PaperOfferListener

@StabilityInferred(parameters = 0)
class LitresLandingSubscriptionInfoAdapter(
    private val listener: PaperOfferListener,
) :
    DelegateAdapter<LitresLandingSubscriptionInfoItem, LitresLandingSubscriptionInfoViewHolder>(
        LitresLandingSubscriptionInfoItem::class.java
    ) {

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches the holder's view
     * itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        LitresLandingSubscriptionInfoViewHolder(
            SubscriptionListItemInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener
        )

    override fun bindViewHolder(
        model: LitresLandingSubscriptionInfoItem,
        viewHolder: LitresLandingSubscriptionInfoViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so any update, partial or not, redraws the whole row.
        viewHolder.bind(model)
    }

}
