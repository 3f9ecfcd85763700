/*
 * Supplies a TokenStorageHolder by resolving both of its constructor arguments from a dependency
 * container. Each argument gets its own lookup, and its type comes from the parameter it fills.
 * Resolution tries the container's registry and then a fallback registry. In each registry it
 * prefers an existing instance over calling the factory registered for the class.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

class DependencyPairProviderLookup(
    private val registry: DependencyContainer
): () -> TokenStorageHolder {

    override fun invoke(): TokenStorageHolder {
        return TokenStorageHolder(
            lookup(),
            lookup()
        )
    }

    private inline fun <reified T : Any> lookup(): T {
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", T::class, "DI CONTAINER", null, 12)

        // Any throwable from the first attempt, including a missing factory or a null result,
        // sends the lookup to the registry from ResultChain.result.
        return runCatching {
            resolve<T>(
                registry.registry
            ) { ServiceRegistry.missingService(T::class.simpleName) }
        }.getOrElse {
            val dependency =
                ResultChain.result(
                    registry,
                    registry
                )

            resolve(
                dependency
            ) { DependencyMessages.missingDependency(T::class.java) }
        }
    }

    private inline fun <reified T : Any> resolve(
        registry: ServiceRegistry,
        missingMessage: () -> String
    ): T {
        // find returns the first registered object that is a T, including subtype instances. With
        // several matches, the earliest added one wins.
        val resolvedKey: Any? = registry.getRegisteredKeys()
            .find { it is T }

        val instance = resolvedKey
            ?: run {
                val creator = registry.getFactories()[T::class]

                val createdInstance = (creator as (() -> Any?)?)
                    ?.invoke()
                    ?: throw SidMessageException(
                        message = missingMessage()
                    )

                registry.getRegisteredKeys()
                    .add(createdInstance)

                createdInstance
            }

        return instance as? T
            ?: throw SidMessageException(
                message = missingMessage()
            )
    }

}
