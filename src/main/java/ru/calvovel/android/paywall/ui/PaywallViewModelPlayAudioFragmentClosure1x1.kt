/*
 * Coroutine body that closes the reader through the model's navigator, passing false.
 */
package ru.calvovel.android.paywall.ui

import kotlinx.coroutines.CoroutineScope

class PaywallViewModelPlayAudioFragmentClosure1x1(
    private val model: PaywallViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.appNavigator.closeReader(false)
    }
}
