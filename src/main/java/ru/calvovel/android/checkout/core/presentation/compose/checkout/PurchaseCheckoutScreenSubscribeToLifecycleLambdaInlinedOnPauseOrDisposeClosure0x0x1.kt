/*
 * Supplies the pause-or-dispose half of a resume/pause lifecycle effect for the checkout screen,
 * holding only the view model it calls.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel.PurchaseCheckoutViewModel

/**
 * Stops order status checking when the screen is paused or leaves composition.
 */
class PurchaseCheckoutScreenSubscribeToLifecycleLambdaInlinedOnPauseOrDisposeClosure0x0x1(
    scope: LifecycleResumePauseEffectScope,
    val model: PurchaseCheckoutViewModel
) : LifecyclePauseOrDisposeEffectResult {
    /**
     * Runs both when the lifecycle leaves RESUMED and when the effect leaves composition. The
     * scope constructor argument is never stored.
     */
    override fun runPauseOrOnDisposeEffect() {
        model.stopOrderCheckingIfNeeded()
    }
}
