/*
 * Puts the domain switch into a given checked state without triggering its own change handling,
 * then attaches a fresh DomainToggleListener for the same holder and view model.
 */
package ru.calvovel.android.shared.homepage.ui.holders.toggle

import ru.calvovel.android.store.shared.databinding.StoreListItemBannerSubscriptionMainTabBinding

class SwitchStateBinder(
    val isChecked: Boolean,
    val holder: DomainToggleViewHolder,
    val viewModel: DomainToggleViewModel,
) : (StoreListItemBannerSubscriptionMainTabBinding) -> Unit {
    override fun invoke(binding: StoreListItemBannerSubscriptionMainTabBinding) {
        val switchView = binding.switchDomainMainStore
        // The listener is detached first because setting isChecked while it is attached would
        // re-enter onCheckedChanged, which reverts the switch again and calls changeDomain again.
        switchView.setOnCheckedChangeListener(null)
        switchView.isChecked = isChecked
        switchView.setOnCheckedChangeListener(DomainToggleListener(holder, viewModel))
    }
}
