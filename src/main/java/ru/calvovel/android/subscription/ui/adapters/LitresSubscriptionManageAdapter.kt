/*
 * Binds the subscription management row. The manage state picks which payment texts and the
 * prolongation button are shown, the credit card fills the card line, and prolongActive picks the
 * button label. A click passes the bound item's prolongActive value to the listener given at
 * construction. The adapter keeps no state between binds, and it hands its item class to the
 * DelegateAdapter base constructor.
 */
package ru.calvovel.android.subscription.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.databinding.SubscriptionListItemManageBinding
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionManageItem
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionManageState

class LitresSubscriptionManageAdapter(
    private val prolongationListener: OnChangeLitresSubscriptionProlongationClickListener
) : DelegateAdapter<LitresSubscriptionManageItem, LitresSubscriptionManageAdapter.LitresSubscriptionManageViewHolder>(
    LitresSubscriptionManageItem::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LitresSubscriptionManageViewHolder(
            parent.inflate(R.layout.subscription_list_item_manage)
        )
    }

    override fun bindViewHolder(
        model: LitresSubscriptionManageItem,
        viewHolder: LitresSubscriptionManageViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Holders are reused, so each visibility below is set on every bind, both on and off. That
        // way a row bound earlier in another state leaves nothing behind.
        viewHolder.binding.btnChangeProlongation.isVisible =
            model.litresSubscriptionManageState == LitresSubscriptionManageState.CREDIT_CARD

        // Both conditions must hold: a CREDIT_CARD item with a null card hides the card line, and
        // so does a GOOGLE_PLAY item that has a card.
        viewHolder.binding.tvCardSubscription.isVisible =
            model.litresSubscriptionManageState == LitresSubscriptionManageState.CREDIT_CARD &&
                model.creditCard != null

        viewHolder.binding.tvGooglePlaySubscription.isVisible =
            model.litresSubscriptionManageState == LitresSubscriptionManageState.GOOGLE_PLAY

        viewHolder.binding.tvYouCanManageInGooglePlay.isVisible =
            model.litresSubscriptionManageState == LitresSubscriptionManageState.GOOGLE_PLAY

        viewHolder.binding.tvWayPayForSubscription.isVisible = true

        // The card text is written whenever a card exists, even in GOOGLE_PLAY state, where the
        // line stays hidden by the check above. The payment heading is hidden only when the state
        // is CREDIT_CARD and there is no card to name.
        if (model.creditCard != null) {
            viewHolder.binding.tvCardSubscription.text =
                viewHolder.holderContext()
                    .getString(R.string.payment_by_card, model.creditCard)
        } else if (model.litresSubscriptionManageState == LitresSubscriptionManageState.CREDIT_CARD) {
            // Hidden only for this item; each bind shows it again above before this check.
            viewHolder.binding.tvWayPayForSubscription.isGone = true
        }

        // The label and the click below both come from the same prolongActive value, so the
        // listener gets the state the button currently shows.
        if (model.prolongActive) {
            viewHolder.binding.btnChangeProlongation.setText(R.string.subscription_cancel)
        } else {
            viewHolder.binding.btnChangeProlongation.setText(R.string.subscription_prolong)
        }

        // The listener is set again on each bind so the lambda captures this model and not one
        // from an earlier bind of a recycled holder.
        viewHolder.binding.btnChangeProlongation.setOnClickListener {
            prolongationListener.onChangeLitresSubscriptionProlongationClicked(model.prolongActive)
        }
    }

    class LitresSubscriptionManageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is made once per holder, when it is created, and is then reused across
         * binds.
         */
        val binding = SubscriptionListItemManageBinding.bind(itemView)
    }
}
