/*
 * Renders the purchase button row of the subscription screen from a landing purchase item. On each
 * bind, the row's landing state decides whether the button is shown. The title comes from the
 * model, and the top margin depends on whether the row comes from the landing. The click handler
 * is first taken from the model. For three states it is then replaced by a call to the adapter's
 * listener, so the order of these steps decides which handler wins.
 */
package ru.calvovel.android.subscription.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.core.utils.extensions.getDimension
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.databinding.SubscriptionListItemCurrentStateBinding
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionLandingPurchaseItem
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionLandingState

/**
 * The listener is fixed per adapter instance and serves every purchase row it binds.
 */
class LitresSubscriptionPurchaseAdapter(
    val listener: OnPurchaseLitresSubscriptionClickedListener,
) : DelegateAdapter<LitresSubscriptionLandingPurchaseItem, LitresSubscriptionPurchaseAdapter.SubscriptionPurchaseHolder>(LitresSubscriptionLandingPurchaseItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SubscriptionPurchaseHolder(
            parent.inflate(R.layout.subscription_list_item_current_state)
        )

    override fun bindViewHolder(
        model: LitresSubscriptionLandingPurchaseItem,
        viewHolder: SubscriptionPurchaseHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Only ACTIVE_SUBSCRIPTION hides the button. Every other state, including ones not listed
        // in the switch below, shows it.
        viewHolder.binding.btnSubscriptionPurchase.visibility =
            if (model.litresSubscriptionLandingState != LitresSubscriptionLandingState.ACTIVE_SUBSCRIPTION) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // set listener
        viewHolder.binding.btnSubscriptionPurchase.setOnClickListener(model.onPurchaseClickedListener)
        // The title needs a Context because the model builds it from resources.
        val context = viewHolder.binding.root.context
        // The margin cast assumes MarginLayoutParams on the button. The margin is set on each
        // bind, so a recycled row does not keep a margin from another item.
        viewHolder.binding.btnSubscriptionPurchase.text = model.getItemTitle(context)
        (viewHolder.binding.btnSubscriptionPurchase.layoutParams as ViewGroup.MarginLayoutParams).topMargin = viewHolder.holderContext().getDimension(
            if (model.fromLanding) {
                R.dimen.subscription_button_landing_top_margin
            } else {
                R.dimen.subscription_button_default_top_margin
            }
        ).toInt()

        // This runs after the model's listener is set, so the branches below override it. For
        // example, with PROLONG_AVAILABLE the button is visible and a tap calls
        // onProlongActiveLitresSubscriptionClicked, not the model's listener.
        when (model.litresSubscriptionLandingState) {
            // The model's listener stays attached here, but the button was hidden above.
            LitresSubscriptionLandingState.ACTIVE_SUBSCRIPTION -> {
                // do nothing
            }
            LitresSubscriptionLandingState.SUBSCRIPTION_AVAILABLE -> {
                viewHolder.binding.btnSubscriptionPurchase.setOnClickListener { listener.onGetLitresSubscriptionClicked() }
            }
            // This state and ACTIVE_NOT_PROLONGED_SUBSCRIPTION both lead to the same prolong
            // callback.
            LitresSubscriptionLandingState.PROLONG_AVAILABLE -> {
                viewHolder.binding.btnSubscriptionPurchase.setOnClickListener { listener.onProlongActiveLitresSubscriptionClicked() }
            }
            LitresSubscriptionLandingState.ACTIVE_NOT_PROLONGED_SUBSCRIPTION -> {
                viewHolder.binding.btnSubscriptionPurchase.setOnClickListener { listener.onProlongActiveLitresSubscriptionClicked() }
            }
            else -> {
                // do nothing
            }
        }
    }

    class SubscriptionPurchaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = SubscriptionListItemCurrentStateBinding.bind(itemView)
    }
}
