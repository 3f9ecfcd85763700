/*
 * Supplies the DisposableEffect cleanup used by PreorderArtsBlock, holding the view model whose
 * analytics flag dispose sets back to false.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sooninsales.compose

import androidx.compose.runtime.DisposableEffectResult
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.PreorderArtsSliderViewModel

// Resets the analytics flag when the block leaves composition.
class PreorderArtsBlockPreorderArtsBlockLambdaInlinedOnDisposeClosure1x0x1(
    val viewModel: PreorderArtsSliderViewModel
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.setIsAnalyticsWasSent(false)
    }
}
