/*
 * Defines a RecyclerView delegate that shows subscription benefit items. The adapter inflates a
 * container layout, hands each view holder the shared callback, and then passes every model to
 * that holder's bind.
 */
package ru.calvovel.android.subscription.ui.adapters.benefit

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.subscription.databinding.ListItemLitresSubscriptionBenefitComposeContainerBinding

/**
 * Handles list entries whose model is a LitresSubscriptionBenefitItem, as given by modelClass. The
 * one callback instance is shared by every view holder it creates.
 */
class LitresSubscriptionBenefitAdapter(
    private val callback: LitresSubscriptionBenefitItemCallback,
) : DelegateAdapter<LitresSubscriptionBenefitItem, LitresSubscriptionBenefitViewHolder>(
        modelClass = LitresSubscriptionBenefitItem::class.java,
    ) {

        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val binding: ListItemLitresSubscriptionBenefitComposeContainerBinding = ListItemLitresSubscriptionBenefitComposeContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LitresSubscriptionBenefitViewHolder(binding, callback)
        }

        override fun bindViewHolder(
            model: LitresSubscriptionBenefitItem,
            viewHolder: LitresSubscriptionBenefitViewHolder,
            payloads: List<DelegateAdapterItem.Payloadable>,
        ) {
            // Payloads are ignored, so every bind, including a partial update, rebinds the whole
            // model.
            viewHolder.bind(model)
        }
    }
