/*
 * A no-argument callback that passes each call on to the view model's onMainActionClick.
 */
package ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook

internal class NexBookInSeriesInitCallbacksClosure(
    private val viewModel: NextBookInSeriesBlockViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onMainActionClick()
    }
}
