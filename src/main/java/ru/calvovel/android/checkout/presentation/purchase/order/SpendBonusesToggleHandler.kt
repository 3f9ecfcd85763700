/*
 * Passes a bonus-spending toggle change to the order fragment's view model, then updates the
 * fragment's bottom button visibility.
 */
package ru.calvovel.android.checkout.presentation.purchase.order

class SpendBonusesToggleHandler(
    private val fragment: OrderFragment
) : (Boolean) -> Unit {

    override fun invoke(isToggled: Boolean) {
        fragment.viewModel.onSpendBonusesToggled(isToggled)
        fragment.manageBottomButtonVisibility()
    }
}
