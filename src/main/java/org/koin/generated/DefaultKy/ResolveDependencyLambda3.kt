/*
 * Builds a UiRamStorageHolder2 around a UiRamStorage found in, or created into, a registry. It
 * logs the request, then tries the owner's own registry. If any step of that attempt throws, it
 * repeats the same lookup on the registry returned by owner.chain(owner). In both registries an
 * instance already in the registered keys is reused. Otherwise the factory stored under
 * UiRamStorage::class builds one, which is added to the keys so later calls reuse it.
 */
package org.koin.generated.DefaultKy

/**
 * Resolves [UiRamStorage] from the owner's registry, falling back to the chained registry,
 * and wraps it in [UiRamStorageHolder2].
 */
class ResolveDependencyLambda3(private val owner: DependencyContainer) : () -> UiRamStorageHolder2 {

    override fun invoke(): UiRamStorageHolder2 {
        val ramResolver = owner
        Log.e(
            tag = "DI CONTAINER",
            msg = "Запрошена зависимость с добавлением в контейнер - ${UiRamStorage::class}",
        )
        // runCatching turns any failure of the primary lookup into null, including a missing
        // factory or a wrong type, so control falls through to the fallback registry.
        val primaryResult = runCatching {
            val registry = ramResolver.getRegistry()
            // Keys are scanned by type, so the first UiRamStorage among them is returned even if
            // several are registered.
            var instance = ServiceRegistry.getRegisteredKeys(registry).firstOrNull { it is UiRamStorage }
            if (instance == null) {
                // Not created yet: build it from the registered factory and keep it in the registry
                instance = ServiceRegistry.getFactories(registry)[UiRamStorage::class]?.invoke()
                    ?: throw MissingDependencyException(
                        ServiceRegistry.missingServiceMessage(UiRamStorage::class.simpleName),
                    )
                ServiceRegistry.getRegisteredKeys(registry).add(instance)
            }
            // A factory result of another type fails this safe cast and throws, which also sends
            // control to the fallback.
            instance as? UiRamStorage
                ?: throw MissingDependencyException(
                    ServiceRegistry.missingServiceMessage(UiRamStorage::class.simpleName),
                )
        }

        // The fallback is not wrapped, so a MissingDependencyException raised here reaches the
        // caller of invoke.
        val uiRamStorage = primaryResult.getOrNull() ?: run {
            val fallbackRegistry = ramResolver.chain(ramResolver)
            var instance = ServiceRegistry.getRegisteredKeys(fallbackRegistry).firstOrNull { it is UiRamStorage }
            if (instance == null) {
                instance = ServiceRegistry.getFactories(fallbackRegistry)[UiRamStorage::class]?.invoke()
                    ?: throw MissingDependencyException(
                        ClassNameHelper.simpleNameOf(UiRamStorage::class.java),
                    )
                // Adding the new instance to the fallback registry's keys makes the next call find
                // it at the type scan.
                ServiceRegistry.getRegisteredKeys(fallbackRegistry).add(instance)
            }
            instance as? UiRamStorage
                ?: throw MissingDependencyException(
                    ClassNameHelper.simpleNameOf(UiRamStorage::class.java),
                )
        }

        return UiRamStorageHolder2(
            ramStorage = uiRamStorage,
        )
    }
}
