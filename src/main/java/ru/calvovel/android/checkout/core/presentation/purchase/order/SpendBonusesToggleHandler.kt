/*
 * Handles the spend-bonuses toggle. It passes the new flag to the fragment's view model, then
 * launches OrderFragmentManageBottomButtonVisibilityClosure in the fragment's lifecycle scope.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class SpendBonusesToggleHandler(
    private val fragment: OrderFragment,
) : (Boolean) -> Unit {

    override fun invoke(spendBonuses: Boolean) {
        with(fragment) {
            viewModel.onSpendBonusesToggled(spendBonuses)

            lifecycleScope.launch(block = OrderFragmentManageBottomButtonVisibilityClosure(this))
        }
    }
}
