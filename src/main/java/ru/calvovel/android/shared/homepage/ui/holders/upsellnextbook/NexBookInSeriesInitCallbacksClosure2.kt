/*
 * A no-argument callback that passes each call on to the view model's openBookCard.
 */
package ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook

internal class NexBookInSeriesInitCallbacksClosure2(
    private val viewModel: NextBookInSeriesBlockViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.openBookCard()
    }
}
