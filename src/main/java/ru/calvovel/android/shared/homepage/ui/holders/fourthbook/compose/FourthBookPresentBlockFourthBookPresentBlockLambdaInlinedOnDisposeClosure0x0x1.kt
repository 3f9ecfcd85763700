/*
 * Supplies the cleanup object that FourthBookPresentBlock's DisposableEffect returns.
 */
package ru.calvovel.android.shared.homepage.ui.holders.fourthbook.compose

import androidx.compose.runtime.DisposableEffectResult

import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.FourthBookItemViewModel

class FourthBookPresentBlockFourthBookPresentBlockLambdaInlinedOnDisposeClosure0x0x1(
    val model: FourthBookItemViewModel
) : DisposableEffectResult {
    /**
     * Runs once per exit from composition, so the flag is false when the block next enters.
     */
    override fun dispose() = this.model.setIsAnalyticsWasSent(false)
}
