/*
 * Suspending callback that drops a card from the owner's notification queue, then disables that
 * card's phone block.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

class RemoveItemLambda(private val owner: ArrivalShower, private val card: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.notificationQueue.remove(card)
        (owner.uiRamStorage as UiRamStorageImpl).setEnablePhoneBlock(card, false)
    }
}
