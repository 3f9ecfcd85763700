/*
 * Renders RetailOrderInfoItem rows of a delegate-based RecyclerView with Jetpack Compose.
 * createViewHolder wraps a new ComposeView, and the holder sets its composition content once in
 * init. bindViewHolder only pushes the model into the holder's MutableStateFlow, which that
 * composition collects, so rebinding a recycled holder triggers recomposition instead of a new
 * setContent call. Both click callbacks pass unchanged from the adapter's constructor through the
 * holder into RetailOrderInfoContent.
 */
package ru.calvovel.android.checkout.presentation.purchase.order.adapter

import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableStateFlow
import ru.calvovel.android.checkout.presentation.purchase.order.model.RetailOrderInfoItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.requestorder.domain.model.RetailCustomer

class RetailOrderInfoAdapter(
    private val onPickupPointClick: (isChangeable: Boolean, latitude: Float, longitude: Float) -> Unit,
    private val onCustomerInfoClick: (isChangeable: Boolean, RetailCustomer) -> Unit,
) : DelegateAdapter<RetailOrderInfoItem, RetailOrderInfoAdapter.RetailOrderInfoViewHolder>(RetailOrderInfoItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = RetailOrderInfoViewHolder(ComposeView(parent.context), onPickupPointClick, onCustomerInfoClick)

    override fun bindViewHolder(
        model: RetailOrderInfoItem,
        viewHolder: RetailOrderInfoViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored: every bind replaces the whole item, and Compose redraws from it.
        viewHolder.bind(model)
    }

    class RetailOrderInfoViewHolder(
        composeView: ComposeView,
        private val onPickupPointClick: (isChangeable: Boolean, latitude: Float, longitude: Float) -> Unit,
        private val onCustomerInfoClick: (isChangeable: Boolean, RetailCustomer) -> Unit,
    ) : RecyclerView.ViewHolder(composeView) {
        /**
         * Starts as null, so a freshly created holder shows nothing until its first bind.
         */
        private val itemState = MutableStateFlow<RetailOrderInfoItem?>(null)

        init {
            composeView.apply {
                // Keeps the composition alive while the row is detached and reattached during
                // scrolling, and disposes it only when the view tree's lifecycle is destroyed.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    val retailOrderInfoItem by itemState.collectAsState(null)
                    // Guards the null initial state that holds before any item has been bound.
                    if (retailOrderInfoItem == null) return@setContent
                    retailOrderInfoItem?.let {
                        RetailOrderInfoContent(
                            retailOrderInfoItem = requireNotNull(it),
                            customerInfoClick = onCustomerInfoClick,
                            pickupPointClick = onPickupPointClick
                        )
                    }
                }
            }
        }

        fun bind(item: RetailOrderInfoItem) {
            itemState.value = item
        }
    }
}
