/*
 * Disposal result for the host's purchase-delegate effect. When the composition is disposed, it
 * removes the same delegate instance that the effect added to the wrapper.
 */
package ru.calvovel.android.webtoon.presentation.ui

import androidx.compose.runtime.DisposableEffectResult

internal class WebtoonHostFragmentOnCreateViewLambdaInlinedOnDisposeClosure0x0x2x0x1(
    private val fragment: WebtoonHostFragment,
    private val delegate: WebtoonHostPurchaseNotifyDelegate
): DisposableEffectResult {
    override fun dispose() {
        fragment.purchaseNotifyDelegatesWrapper.removeDelegate(delegate)
    }
}
