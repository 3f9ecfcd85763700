/*
 * Reports a finished update to every listener held by faqManager: onUpdateSuccess when success is
 * true, otherwise onUpdateError. The scope is unused.
 */
package ru.calvovel.android.zendesk.data

import kotlinx.coroutines.CoroutineScope

class FaqManagerSyncClosure1x1(
    private val success: Boolean,
    private val faqManager: FaqManager
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (success) {
            faqManager.listeners.forEach { it.onUpdateSuccess() }
        } else {
            faqManager.listeners.forEach { it.onUpdateError() }
        }
    }
}
