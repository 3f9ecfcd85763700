package ru.calvovel.android.shared.homepage.ui.holders.banner.compose

import androidx.compose.runtime.DisposableEffectResult

import ru.calvovel.android.shared.homepage.ui.holders.banner.BannerItemViewModel

/**
 * A [DisposableEffectResult] that resets the analytics-sent flag of [model]
 * to `false` when the effect is disposed.
 */
class BannersBlockBannersBlockLambdaInlinedOnDisposeClosure1x0x1(
    val model: BannerItemViewModel
) : DisposableEffectResult {
    /**
     * This runs when the block leaves the composition; the flag goes back to false so a later
     * return can report again.
     */
    override fun dispose() {
        model.setIsAnalyticsWasSent(false)
    }
}
