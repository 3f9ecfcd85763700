/*
 * Shows the web-prolong button row. It uses the same action layout as the prolong row, but a tap
 * calls the delegate's onProlongWebSubscriptionClick. The listener is bound once at creation, and
 * each bind sets only the fixed label.
 */
package ru.calvovel.android.subscription.fragments.subscription.holders

import android.view.View
import com.google.android.material.button.MaterialButton
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItem
import ru.calvovel.android.subscription.data.models.SubscriptionItemProlongWebSubscription
import ru.calvovel.android.subscription.databinding.ListTemSubscriptionActionBinding
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionAdapter

class SubscriptionProlongWebActionHolder(listener: SubscriptionAdapter.Delegate, view: View) :
    SubscriptionAdapter.Holder(view) {

    val binding: ListTemSubscriptionActionBinding = ListTemSubscriptionActionBinding.bind(view)
    private val actionButton: MaterialButton = binding.btnBelverexActionButton

    init {
        // Attached once per holder, so rebinding to a new item keeps a single listener that
        // ignores which item is shown.
        actionButton.setOnClickListener { listener.onProlongWebSubscriptionClick() }
    }

    override fun onBind(item: LitresSubscriptionItem) {
        // Throws ClassCastException for any item that is not
        // SubscriptionItemProlongWebSubscription.
        item as SubscriptionItemProlongWebSubscription
        actionButton.setText(R.string.belverex_prolong_for)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
