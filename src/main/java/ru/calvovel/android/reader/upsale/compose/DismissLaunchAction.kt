/*
 * A no-argument function that, on each call, launches a new coroutine in the stored scope with a
 * block built from onDismiss.
 */
package ru.calvovel.android.reader.upsale.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DismissLaunchAction(
    private val scope: CoroutineScope,
    private val onDismiss : () -> Unit
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = UpsellScreenUpsellScreenClosure3x1x1x1(onDismiss))
    }
}
