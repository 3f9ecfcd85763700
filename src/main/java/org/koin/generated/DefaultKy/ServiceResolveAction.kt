/*
 * Resolves an AuthStorage from the scope that ScopeProvider.scope() returns at call time and logs
 * the request first.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

internal object ServiceResolveAction : () -> Any? {
    override fun invoke(): Any? {
        val container = DependencyContainer
        val activeScope = ScopeProvider.scope()
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", AuthStorage::class, "DI CONTAINER", null, 12)
        // An exception from the registry lookup is caught and the scope's own resolver is tried
        // instead. The result is returned as Any?.
        runCatching { activeScope.registry.resolveTyped<AuthStorage>() }
            .getOrElse { activeScope.resolveTyped<AuthStorage>() }
            .let { return it }
    }
}
