package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

class ResolveDependencyLambda5(
    val scope: DependencyContainer
) : () -> ResolvedDependency {
    /**
     * Looks in scope.registry first, then in the gafGroup2 registry; the first found instance is
     * cached in that registry.
     */
    override fun invoke(): ResolvedDependency {
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", AppTokenChecker::class, "DI CONTAINER", null, 12)
        val resolved = runCatching {
            val registry = scope.registry
            // The first instance of the type wins, so duplicates later in the list are never
            // returned.
            var instance = registry.instances.firstOrNull { it is AppTokenChecker }
            if (instance == null) {
                // The factory runs only on a cache miss and its result is added for later calls.
                instance = registry.factories[AppTokenChecker::class]?.invoke()
                    ?: throw DependencyNotFoundException(InstanceRegistry.notFoundMessage(AppTokenChecker::class.simpleName))
                registry.instances.add(instance)
            }
            // A cached or built object that is not an AppTokenChecker throws here and falls into
            // the second registry.
            instance as? AppTokenChecker
                ?: throw DependencyNotFoundException(InstanceRegistry.notFoundMessage(AppTokenChecker::class.simpleName))
        }.getOrElse {
            // Зависимость не найдена в контейнере - берем ее из другого реестра
            val gafGroup = gafGroup2(scope, scope)
            var instance = gafGroup.instances.firstOrNull { it is AppTokenChecker }
            if (instance == null) {
                instance = gafGroup.factories[AppTokenChecker::class]?.invoke()
                    ?: throw DependencyNotFoundException(missingDependencyMessage(AppTokenChecker::class.java))
                gafGroup.instances.add(instance)
            }
            instance as? AppTokenChecker
                ?: throw DependencyNotFoundException(missingDependencyMessage(AppTokenChecker::class.java))
        }
        return ResolvedDependency(resolved)
    }
}
