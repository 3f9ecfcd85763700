/*
 * Shows the prolong-subscription button row. The click listener is attached once when the holder
 * is created and calls the delegate's onProlongSubscriptionClick. Each bind only checks the item
 * type and sets the same fixed button label.
 */
package ru.calvovel.android.subscription.fragments.subscription.holders

import android.view.View
import com.google.android.material.button.MaterialButton
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItem
import ru.calvovel.android.subscription.data.models.SubscriptionItemProlongSubscription
import ru.calvovel.android.subscription.databinding.ListTemSubscriptionActionBinding
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionAdapter

class SubscriptionProlongActionHolder(
    listener: SubscriptionAdapter.Delegate,
    view: View
) : SubscriptionAdapter.Holder(view) {
    val binding = ListTemSubscriptionActionBinding.bind(view)
    private val actionButton: MaterialButton = binding.btnBelverexActionButton

    init {
        // Set in init rather than onBind, so recycling the holder never stacks listeners, and the
        // click carries no item data.
        actionButton.setOnClickListener { listener.onProlongSubscriptionClick() }
    }

    override fun onBind(item: LitresSubscriptionItem) {
        // Throws ClassCastException for any item that is not SubscriptionItemProlongSubscription.
        item as SubscriptionItemProlongSubscription
        actionButton.setText(R.string.belverex_prolong_for)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
