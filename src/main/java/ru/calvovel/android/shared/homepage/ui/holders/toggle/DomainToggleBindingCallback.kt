/*
 * Sets the domain switch of a bound item to a given checked value without reporting that change,
 * then reattaches a DomainToggleCheckedListener built from the same view holder and view model.
 */
package ru.calvovel.android.shared.homepage.ui.holders.toggle

import androidx.appcompat.widget.SwitchCompat
import ru.calvovel.android.store.shared.databinding.StoreListItemBannerSubscriptionMainTabBinding

class DomainToggleBindingCallback(
    private val checked: Boolean,
    private val viewHolder: DomainToggleViewHolder,
    private val viewModel: DomainToggleViewModel
) : (StoreListItemBannerSubscriptionMainTabBinding) -> Unit {
    override fun invoke(binding: StoreListItemBannerSubscriptionMainTabBinding) {
        val switchDomainMainStore: SwitchCompat = binding.switchDomainMainStore
        switchDomainMainStore.run {
            // Detaching first keeps the assignment below from triggering any listener.
            setOnCheckedChangeListener(null)
            isChecked = checked
            setOnCheckedChangeListener(
                DomainToggleCheckedListener(viewHolder, viewModel)
            )
        }
    }
}
