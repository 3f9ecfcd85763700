/*
 * Resolves a RamStorage instance on demand: first from the scope the container resolves for the
 * current scope, then, if anything in that attempt throws, from a scope that ScopeFactory builds
 * from the current scope. In each scope a stored RamStorage is reused. Otherwise the factory
 * registered for RamStorage is called and its result is added to that scope's instance list, so
 * later calls get the same object. A log call comes before every resolution.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers
import kotlin.jvm.internal.Lambda

internal class DiContainerResolver : Lambda<RamStorage>(0), Function0<RamStorage> {
    companion object {
        @JvmField
        val INSTANCE = DiContainerResolver()
    }

    override fun invoke(): RamStorage {
        val container = DependencyContainer
        val scope = ScopeProvider.currentScope()
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", RamStorage::class, "DI CONTAINER", null, 12)
        return runCatching {
            val dependencyScope = with(container) {
                resolveFromContainer(scope)
            }
            // Takes the first stored instance that is a RamStorage, so if there are duplicates the
            // earliest one added wins.
            var instance = DependencyScope.instances(dependencyScope).firstOrNull { it is RamStorage }
            if (instance == null) {
                instance = DependencyScope.factories(dependencyScope)[RamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyScope.notFoundMessage(RamStorage::class.simpleName))
                // Adding the new instance caches it. Without this, each call would run the factory
                // again.
                DependencyScope.instances(dependencyScope).add(instance)
            }
            // The factory may return another type. The failed cast then throws, and runCatching
            // sends control to the fallback scope.
            instance as? RamStorage
                ?: throw DependencyNotFoundException(DependencyScope.notFoundMessage(RamStorage::class.simpleName))
        }.getOrElse {
            // The current scope could not provide the dependency, so it is looked up in a newly created one
            val fallbackScope = ScopeFactory.create(scope, scope)
            var instance = DependencyScope.instances(fallbackScope).firstOrNull { it is RamStorage }
            if (instance == null) {
                // Exceptions here are not caught, so they leave invoke to the caller.
                instance = DependencyScope.factories(fallbackScope)[RamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyMessages.notFound(RamStorage::class.java))
                DependencyScope.instances(fallbackScope).add(instance)
            }
            instance as? RamStorage
                ?: throw DependencyNotFoundException(DependencyMessages.notFound(RamStorage::class.java))
        }
    }
}
