/*
 * Resolves a Dependency on each call and wraps it in ResolvedServiceQ. It first logs the request.
 * It then looks for an existing Dependency in the container's scope and, if none is there, builds
 * one from that scope's factory and stores it. If any step of that lookup throws, the same lookup
 * runs in the scope returned by ScopeFallback.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

/**
 * Тело lambda-обёртки для [Dependency]: логирует запрос, ищет зависимость в скоупе
 * контейнера, а если поиск не удался — в резервном скоупе, и оборачивает её в [ResolvedServiceQ].
 */
class DependencyResolveLambda4(
    private val scopeHolder: DependencyContainer,
) : () -> ResolvedServiceQ {

    override fun invoke(): ResolvedServiceQ {
        MergedLogHelpers.e(
            "Запрошена зависимость с добавлением в контейнер - ",
            Dependency::class,
            "DI CONTAINER",
            null,
            12,
        )
        // runCatching catches any Throwable from the primary lookup, including a missing factory,
        // a non-Dependency result or an exception from the factory itself, and routes it to the
        // fallback; a failure in the fallback is not caught and reaches the caller.
        val dependency = runCatching {
            val scope = scopeHolder.scope
            val instance = scope.instances.firstOrNull { it is Dependency }
                ?: run {
                    val created = scope.factories[Dependency::class]?.invoke()
                        ?: throw DependencyNotFoundException(DependencyScope.notFoundMessage(Dependency::class.simpleName))
                    // Caching the created object makes the next call find it through firstOrNull
                    // instead of running the factory again.
                    scope.instances.add(created)
                    created
                }
            // An instance found by the is-check always passes this cast, so the throw can only
            // come from a factory result that is not a Dependency.
            instance as? Dependency
                ?: throw DependencyNotFoundException(DependencyScope.notFoundMessage(Dependency::class.simpleName))
        }.getOrElse {
            val scope = ScopeFallback.fallbackScope(scopeHolder, scopeHolder)
            val instance = scope.instances.firstOrNull { it is Dependency }
                ?: run {
                    val created = scope.factories[Dependency::class]?.invoke()
                        ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(Dependency::class.java))
                    scope.instances.add(created)
                    created
                }
            instance as? Dependency
                ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(Dependency::class.java))
        }
        return ResolvedServiceQ(dependency)
    }
}
