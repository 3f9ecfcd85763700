/*
 * Cleanup for a disposable effect: when the effect leaves composition or restarts, dispose sets
 * the view model's analytics-sent flag back to false.
 */
package ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook

import androidx.compose.runtime.DisposableEffectResult

class NexBookInSeriesNextBookInSeriesBlockLambdaInlinedOnDisposeClosure9x0x1(
    private val viewModel: NextBookInSeriesBlockViewModel
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.setIsAnalyticsWasSent(false)
    }
}
