/*
 * A factory that logs the request, then builds an ElementRegistryImpl around a CoroutineScopes
 * instance taken from the dependency container.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

internal class ResolveDependencyLambda7(
    val container: DependencyContainer
) : Lambda<ElementRegistryImpl>(0),
    Function0<ElementRegistryImpl> {

    override fun invoke(): ElementRegistryImpl {
        SidInjector.d(
            message = "Запрошена зависимость с добавлением в контейнер - ${CoroutineScopes::class}",
            "DI CONTAINER"
        )
        // If safeResolveDependency throws, the instance comes from allClientDependencies on the
        // same container instead.
        val instance = runCatching {
            return@runCatching ServiceRegistry.safeResolveDependency<CoroutineScopes>(
                container
            )
        }.getOrElse {
            container.allClientDependencies<CoroutineScopes>()
        }
        val coroutineScopes = instance
        return ElementRegistryImpl(coroutineScopes)
    }
}
