/*
 * Effect disposal handle that, when disposed, sets the held view model's analytics flag to false.
 */
package ru.calvovel.android.shared.homepage.ui.holders.promoblock

import androidx.compose.runtime.DisposableEffectResult

class PromoArtsBlockPromoArtsBlockLambdaInlinedOnDisposeClosure1x0x1(
    val viewModel: PromoBlockArtSliderViewHolderViewModel
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.setIsAnalyticsWasSent(false)
    }
}
