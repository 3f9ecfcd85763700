/*
 * Resolves an OkConnectorHolder for the parent container and wraps it in a ResultWrapper. The
 * parent's own scope is tried first, reusing a stored instance or creating one through that
 * scope's factory and storing it. Any exception there moves the search to the scope that
 * ScopeResolver returns for the parent. That scope follows the same reuse-or-create steps, and its
 * errors are not caught.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

class InstanceResolverLambda(
    private val parent: DependencyContainer
) : Function0<ResultWrapper> {
    override fun invoke(): ResultWrapper {
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", OkConnectorHolder::class, "DI CONTAINER", null, 12)
        val result = runCatching {
            val scope = DependencyContainer.scopeOf(parent)
            // Takes the first stored object of the right type. A null result means the factory
            // must supply one.
            var instance = DependencyScope.instances(scope).firstOrNull { it is OkConnectorHolder }
            if (instance == null) {
                val factory = DependencyScope.factories(scope)[OkConnectorHolder::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DependencyScope.missingMessage(OkConnectorHolder::class.simpleName))
                // Stored here so the next resolution in this scope reuses the same object.
                DependencyScope.instances(scope).add(instance)
            }
            instance as? OkConnectorHolder
                ?: throw DependencyNotFoundException(DependencyScope.missingMessage(OkConnectorHolder::class.simpleName))
        }.getOrElse {
            // Не найдено в области самого контейнера: ищем в области, которую вернёт ScopeResolver
            val scope = ScopeResolver.resolveScope(parent, parent)
            var instance = DependencyScope.instances(scope).firstOrNull { it is OkConnectorHolder }
            if (instance == null) {
                val factory = DependencyScope.factories(scope)[OkConnectorHolder::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(OkConnectorHolder::class.java))
                DependencyScope.instances(scope).add(instance)
            }
            instance as? OkConnectorHolder
                ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(OkConnectorHolder::class.java))
        }
        // Wraps whichever instance the first or fallback scope produced.
        return ResultWrapper(result)
    }
}
