/*
 * Builds a TokenViewModel when invoked, resolving its three constructor arguments from a
 * DependencyContainer in a fixed order: MarkerI, then UiRamStorage, then AppTokenChecker. Each
 * resolution first returns an instance already held in a registry's instances list. Otherwise it
 * calls the factory registered under the class, stores the result in that list and returns it, so
 * repeated invocations reuse the same objects. The container's own registry is tried first, and
 * the registry from createRegistry is the fallback. An error in the fallback is not caught and
 * ends the whole invocation.
 */
package org.koin.generated.DefaultKy

class DependencyLookup2(val container: DependencyContainer) : Function0<TokenViewModel> {
    // Each dependency is looked up in the container's registry; if that fails,
    // the lookup is repeated on the registry returned by createRegistry().
    override operator fun invoke(): TokenViewModel {
        // Logs the requested class under the DI CONTAINER tag before every resolution attempt.
        androidx.compose.foundation.text.selection.MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", MarkerI::class, "DI CONTAINER", null, 12)
        // runCatching turns any throwable from this block into a failed result, including one
        // thrown by the factory itself, not only the not-found case.
        val markerResult = runCatching {
            val registry = container.registry
            val found = registry.instances.firstOrNull { it is MarkerI } ?: run {
                val created = registry.factories[MarkerI::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(MarkerI::class.simpleName))
                // Storing the new object lets later invokes find it through firstOrNull and skip
                // the factory. With an empty list and a registered factory, the first call creates
                // one instance and later calls return that same one.
                registry.instances.add(created)
                created
            }
            // The cast matters only for factory output, since anything picked by firstOrNull
            // already passed the is check.
            found as? MarkerI
                ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(MarkerI::class.simpleName))
        }
        // Any failure on the first registry switches to this branch, whether the factory is
        // missing, the type is wrong or the factory threw.
        val markerI: MarkerI = if (markerResult.exceptionOrNull() != null) {
            val registry = createRegistry(container, container)
            val found = registry.instances.firstOrNull { it is MarkerI } ?: run {
                val created = registry.factories[MarkerI::class]?.invoke()
                    ?: throw DependencyNotFoundException(missingDependencyMessage(MarkerI::class.java))
                registry.instances.add(created)
                created
            }
            found as? MarkerI ?: throw DependencyNotFoundException(missingDependencyMessage(MarkerI::class.java))
        } else {
            markerResult.getOrThrow()
        }

        androidx.compose.foundation.text.selection.MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", UiRamStorage::class, "DI CONTAINER", null, 12)
        val uiRamStorageResult = runCatching {
            val registry = container.registry
            val found = registry.instances.firstOrNull { it is UiRamStorage } ?: run {
                val created = registry.factories[UiRamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(UiRamStorage::class.simpleName))
                registry.instances.add(created)
                created
            }
            found as? UiRamStorage
                ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(UiRamStorage::class.simpleName))
        }
        val uiRamStorage: UiRamStorage = if (uiRamStorageResult.exceptionOrNull() != null) {
            val registry = createRegistry(container, container)
            val found = registry.instances.firstOrNull { it is UiRamStorage } ?: run {
                val created = registry.factories[UiRamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(missingDependencyMessage(UiRamStorage::class.java))
                registry.instances.add(created)
                created
            }
            found as? UiRamStorage ?: throw DependencyNotFoundException(missingDependencyMessage(UiRamStorage::class.java))
        } else {
            uiRamStorageResult.getOrThrow()
        }

        androidx.compose.foundation.text.selection.MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", AppTokenChecker::class, "DI CONTAINER", null, 12)
        val appTokenCheckerResult = runCatching {
            val registry = container.registry
            val found = registry.instances.firstOrNull { it is AppTokenChecker } ?: run {
                val created = registry.factories[AppTokenChecker::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(AppTokenChecker::class.simpleName))
                registry.instances.add(created)
                created
            }
            found as? AppTokenChecker
                ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(AppTokenChecker::class.simpleName))
        }
        val appTokenChecker: AppTokenChecker = if (appTokenCheckerResult.exceptionOrNull() != null) {
            val registry = createRegistry(container, container)
            val found = registry.instances.firstOrNull { it is AppTokenChecker } ?: run {
                val created = registry.factories[AppTokenChecker::class]?.invoke()
                    ?: throw DependencyNotFoundException(missingDependencyMessage(AppTokenChecker::class.java))
                registry.instances.add(created)
                created
            }
            found as? AppTokenChecker ?: throw DependencyNotFoundException(missingDependencyMessage(AppTokenChecker::class.java))
        } else {
            appTokenCheckerResult.getOrThrow()
        }

        // Arguments are passed positionally in the same order they were resolved.
        return TokenViewModel(markerI, uiRamStorage, appTokenChecker)
    }
}
