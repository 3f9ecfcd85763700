/*
 * Supplies a ContextHolder by resolving an Android Context from a dependency container. lookup
 * logs the request and first tries the container's own registry. On any failure it retries against
 * a second registry from ResultChain.result. resolve returns the first registered instance of the
 * type. Otherwise it invokes the factory keyed by that class and keeps the result among the
 * registered instances.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import androidx.compose.foundation.text.selection.MergedLogHelpers

internal class ContextProviderLookup(
    private val registry: DependencyContainer
): () -> ContextHolder {

    override fun invoke(): ContextHolder {
        return ContextHolder(
            lookup<Context>()
        )
    }

    private inline fun <reified T : Any> lookup(): T {
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", T::class, "DI CONTAINER", null, 12)

        // runCatching catches every throwable, including SidMessageException from resolve, so any
        // miss in the first registry leads to the fallback registry.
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
                val creator = registry.getFactories()[T::class]

                val createdInstance = (creator as (() -> Any?)?)
                    ?.invoke()
                    ?: throw SidMessageException(
                        message = missingMessage()
                    )

                // Storing the new instance means the next lookup of the same type finds it in the
                // scan, so the factory is not called again.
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
