/*
 * Logs the request, then builds an ElkEventChannel around a CoroutineScopes instance taken from
 * the dependency container.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

internal class DependencyResolveAction(val container: DependencyContainer) : () -> ElkEventChannel {
    override fun invoke(): ElkEventChannel {
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", CoroutineScopes::class, "DI CONTAINER", null, 12)
        // Tries the container's registry first and falls back to the container's own resolver if
        // that throws. An exception from the fallback reaches the caller.
        val scope = runCatching {
            container.registry.resolveTyped<CoroutineScopes>()
        }.getOrElse {
            container.resolveTyped<CoroutineScopes>()
        }
        return ElkEventChannel(scope = scope)
    }
}
