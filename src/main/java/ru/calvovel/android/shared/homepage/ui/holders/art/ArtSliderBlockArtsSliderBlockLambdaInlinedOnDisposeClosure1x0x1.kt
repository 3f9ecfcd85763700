package ru.calvovel.android.shared.homepage.ui.holders.art

import androidx.compose.runtime.DisposableEffectResult

// Resets the analytics flag when the block leaves composition.
class ArtSliderBlockArtsSliderBlockLambdaInlinedOnDisposeClosure1x0x1(
    val viewModel: ArtSliderHolderViewModel
) : DisposableEffectResult {
    /**
     * Called by Compose on disposal; clearing the flag lets analytics fire on the next appearance.
     */
    override fun dispose() {
        viewModel.setIsAnalyticsWasSent(false)
    }
}
