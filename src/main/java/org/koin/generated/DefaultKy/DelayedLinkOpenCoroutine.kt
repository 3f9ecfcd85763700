package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Suspending coroutine that waits [delayMs], passes the load link of [model], when it has one,
 * to the UI storage on its IO scope and, when [model] has a communication id, sends
 * feedback with the visibility value of [model].
 */
internal suspend fun CoroutineScope.delayedLinkOpenCoroutine(
    delayMs: Long,
    dependencies: OfferLinkDependencies,
    model: ELKOfferMedium
) {
    // The link is handed off only after the full delay, and cancellation during the delay stops
    // every later step.
    delay(delayMs)
    // An unchecked cast; any other uiRamStorage type throws ClassCastException here.
    val storage = dependencies.uiRamStorage as ElementRegistryImpl
    val link = model.load
    // handleLink runs on the storage's own IO scope, so this function does not wait for it to
    // finish.
    storage.coroutineScopes.ioScope.launch {
        link?.let { storage.handleLink(it) }
    }
    // Feedback is skipped when commId is null.
    model.commId?.let { commId ->
        dependencies.marker.sendFeedback(commId, model.visibility.value)
    }
}
