/*
 * Builds a ConfigObserver by resolving its five arguments from a dependency container by reified
 * type. Each lookup tries the container's registry first and, if that throws, the registry
 * returned by resolveFactory.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

class ResolveDependenciesAction2(@JvmField val container: DependencyContainer) : () -> ConfigObserver {
    override fun invoke(): ConfigObserver {
        return ConfigObserver(
            scopes = resolve(),
            ramStorage = resolve(),
            configRamStorage = resolve(),
            configManager = resolve(),
            useCase = resolve(),
        )
    }
    private inline fun <reified T : Any> resolve(): T {
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", T::class, "DI CONTAINER", null, 12)
        // Any exception from the first lookup, not only a missing service, triggers the fallback.
        return runCatching {
            container.registry.resolveFrom<T> {
                ServiceRegistry.missingServiceMessage(T::class.simpleName)
            }
        }.getOrElse {
            // The primary registry could not provide the instance, so the fallback registry is asked
            container.resolveFactory(container).resolveFrom<T> {
                ClassNameHelper.simpleNameOf(T::class.java)
            }
        }
    }
    private inline fun <reified T : Any> ServiceRegistry.resolveFrom(message: () -> String): T {
        val registeredKeys = registeredKeys
        // A registered instance of T wins; otherwise T's factory builds one, which is added to
        // registeredKeys so later lookups reuse it; no match throws with the message.
        val instance = registeredKeys.find { it is T }
            ?: factories[T::class]?.invoke()?.also { registeredKeys.add(it) }
            ?: throw SidMessageException(message())
        return instance as? T ?: throw SidMessageException(message())
    }
}
