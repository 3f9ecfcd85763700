/*
 * Each call logs the request and resolves UiRamStorage directly from the container. If that throws
 * any exception, it uses the container's resolution chain instead, then wraps the result in a new
 * dependency object.
 */
package org.koin.generated.DefaultKy

internal class UiRamStorageDependencyResolver(
    private val container: DependencyContainer
) : () -> UiRamStorageDependency {
    override operator fun invoke(): UiRamStorageDependency {
        logDebug(
        "Запрошена зависимость с добавлением в контейнер - ${UiRamStorage::class}",
        tag = "DI CONTAINER"
        )
        val resolved: UiRamStorage = runCatching {
            container.resolveInstance<UiRamStorage>()
        }.getOrElse {
            container.resolveViaChain()
        }
        return UiRamStorageDependency(resolved)
    }
}
