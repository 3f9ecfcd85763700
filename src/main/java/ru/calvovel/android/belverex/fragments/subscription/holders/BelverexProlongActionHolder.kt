/*
 * Binds an action row whose button prolongs the active subscription through the adapter delegate's
 * prolongActiveBelverex. The click listener is set once in init, so every item bound to a recycled
 * holder triggers the same delegate call. onBind only resets the button label.
 */
package ru.calvovel.android.belverex.fragments.subscription.holders

import android.view.View

import com.google.android.material.button.MaterialButton

import ru.calvovel.android.belverex.R
import ru.calvovel.android.belverex.data.models.BelverexItem
import ru.calvovel.android.belverex.data.models.BelverexItemProlongSubscription
import ru.calvovel.android.belverex.databinding.ListTemSubscriptionActionBinding
import ru.calvovel.android.belverex.fragments.subscription.BelverexAdapter

class BelverexProlongActionHolder(listener: BelverexAdapter.Delegate, view: View) :
    BelverexAdapter.Holder(view) {
    val binding: ListTemSubscriptionActionBinding = ListTemSubscriptionActionBinding.bind(view)

    private val actionButton: MaterialButton = binding.btnBelverexActionButton

    init {
        actionButton.setOnClickListener {
            listener.prolongActiveBelverex()
        }
    }

    override fun onBind(item: BelverexItem) {
        // The cast throws ClassCastException if the adapter hands this holder any other item type.
        val item = item as BelverexItemProlongSubscription
        actionButton.setText(R.string.belverex_prolong_for)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
