/*
 * Resolves a CoroutineScopes from the dependency container and wraps it in a ProgressStateHolder.
 * The search starts in the container's own scope: an existing instance is reused, or else the
 * registered factory builds one and it is cached. Any exception in that attempt, including a
 * missing factory or a wrong type, switches to the scope returned by ScopeResolver, which is
 * searched the same way. A failure there propagates to the caller.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

class CoroutineScopesResolver(
    private val container: DependencyContainer
) : Function0<ProgressStateHolder> {
    override fun invoke(): ProgressStateHolder {
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", CoroutineScopes::class, "DI CONTAINER", null, 12)
        val result = runCatching {
            val scope = DependencyContainer.scopeOf(container)
            // The first stored object that is a CoroutineScopes wins. If none matches, the factory
            // runs.
            var instance = DependencyScope.instances(scope).firstOrNull { it is CoroutineScopes }
            if (instance == null) {
                val factory = DependencyScope.factories(scope)[CoroutineScopes::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DependencyScope.missingMessage(CoroutineScopes::class.simpleName))
                // Caching the new instance lets later calls find it without running the factory
                // again.
                DependencyScope.instances(scope).add(instance)
            }
            instance as? CoroutineScopes
                ?: throw DependencyNotFoundException(DependencyScope.missingMessage(CoroutineScopes::class.simpleName))
        }.getOrElse {
            // Не найдено в области самого контейнера: ищем в области, которую вернёт ScopeResolver
            val scope = ScopeResolver.resolveScope(container, container)
            // Same lookup in the fallback scope. Here a miss throws with the DependencyErrors
            // message instead.
            var instance = DependencyScope.instances(scope).firstOrNull { it is CoroutineScopes }
            if (instance == null) {
                val factory = DependencyScope.factories(scope)[CoroutineScopes::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(CoroutineScopes::class.java))
                DependencyScope.instances(scope).add(instance)
            }
            instance as? CoroutineScopes
                ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(CoroutineScopes::class.java))
        }
        // Only reached with a resolved instance, because both branches throw otherwise.
        return ProgressStateHolder(result)
    }
}
