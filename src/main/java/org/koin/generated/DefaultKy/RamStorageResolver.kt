/*
 * Resolves a RamStorageHolder and wraps it in PartnerPreferencesSetup, logging each request. If
 * the lookup on the container's registry throws, it retries once on a registry built from the
 * container.
 */
package org.koin.generated.DefaultKy

import android.util.Log

class RamStorageResolver(
    private val container: DependencyContainer
) {
    operator fun invoke(): PartnerPreferencesSetup {
        Log.e("DI CONTAINER", "Запрошена зависимость с добавлением в контейнер - ${RamStorageHolder::class}")
        val ramStorage = runCatching {
            findRamStorage(container.registry)
        }
            .getOrElse {
                // The direct lookup failed, so retry with a registry derived from the container
                findRamStorage(ParsedLoginSource.fromAuthState(container, container))
            }
        return PartnerPreferencesSetup(ramStorage)
    }

    private fun findRamStorage(registry: ServiceRegistry): RamStorageHolder {
        // Reuses a holder already in registeredKeys; otherwise it calls the factory stored for the
        // class and adds the result to registeredKeys. A null or wrongly typed result ends in
        // SidMessageException.
        val instance = registry.registeredKeys.firstOrNull {
            (it as? RamStorageHolder) != null
        } ?: (registry.factories[RamStorageHolder::class] as (() -> Any?)?)?.invoke()
        ?.also { registry.registeredKeys.add(it) }

        return (instance as? RamStorageHolder) ?: throw SidMessageException(
            ServiceRegistry.missingServiceMessage(RamStorageHolder::class.java.simpleName)
        )
    }
}
