/*
 * Clears the view model's analytics-sent flag when the slider block's DisposableEffect ends. The
 * flag is reset on the view model this object holds.
 */
package ru.calvovel.android.shared.homepage.ui.holders.renrimex.compose

import androidx.compose.runtime.DisposableEffectResult

import ru.calvovel.android.shared.homepage.ui.holders.renrimex.SwitchableArtSliderViewHolderViewModel

internal class SwitchableArtSliderBlockSwitchableArtSliderBlockLambdaInlinedOnDisposeClosure1x0x1(
    private val model: SwitchableArtSliderViewHolderViewModel
) : DisposableEffectResult {
    override fun dispose() {
        model.setIsAnalyticsWasSent(false)
    }
}
