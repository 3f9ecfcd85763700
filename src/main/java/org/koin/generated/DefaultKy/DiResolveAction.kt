/*
 * Builds a BlockClient from two dependencies taken from a DependencyContainer, CoroutineScopes
 * first and then JsonMarker. Each lookup is logged, tried with resolveWithThrow, and taken from
 * ResultChain.chain if that throws.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

class DiResolveAction(
    private val service: DependencyContainer
) : Function0<BlockClient> {

    override fun invoke(): BlockClient {
        val payload = CoroutineScopes::class
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", payload, "DI CONTAINER", null, 12)
        // Any Throwable from the lookup sends control to the fallback, not just a missing binding.
        val logScreenEvent = try {
            service.resolveWithThrow<CoroutineScopes>()
        } catch (e: Throwable) {
            ResultChain.chain<CoroutineScopes>(service, service)
        }
        val payload2 = JsonMarker::class
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", payload2, "DI CONTAINER", null, 12)
        val logEvents = try {
            service.resolveWithThrow<JsonMarker>()
        } catch (e: Throwable) {
            ResultChain.chain<JsonMarker>(service, service)
        }
        return BlockClient(logScreenEvent, logEvents)
    }
}
