/*
 * Supplies a ResolvedServiceL by resolving its single argument from a dependency container. The
 * lookup first searches the container's registry and then falls back to a registry from
 * ResultChain.result. In each registry an existing instance is preferred. Otherwise the factory
 * registered for the class is called, and its result is kept for later lookups.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

class FeaturesProviderLookup(
    private val registry: DependencyContainer
): () -> ResolvedServiceL {

    override fun invoke(): ResolvedServiceL {
        return ResolvedServiceL(
            lookup()
        )
    }

    private inline fun <reified T : Any> lookup(): T {
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", T::class, "DI CONTAINER", null, 12)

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
        val resolvedKey: Any? = registry.getRegisteredKeys()
            .find { it is T }

        val instance = resolvedKey
            ?: run {
                // Factories are keyed by KClass. A missing factory and a factory that returns null
                // both end in SidMessageException with the registry's message.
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

        // as? turns a wrong-typed result into the missing-dependency exception instead of a
        // ClassCastException.
        return instance as? T
            ?: throw SidMessageException(
                message = missingMessage()
            )
    }

}
