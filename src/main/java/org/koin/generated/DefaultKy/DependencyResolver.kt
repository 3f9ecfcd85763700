package org.koin.generated.DefaultKy

internal class DependencyResolver(
    private val container: DependencyContainer
) : () -> ResolvedServiceK {
    override operator fun invoke(): ResolvedServiceK {
        androidx.compose.foundation.text.selection.MergedLogHelpers.e(
            "Запрошена зависимость с добавлением в контейнер - ",
            Dependency::class,
            "DI CONTAINER",
            null,
            12
        )

        // If resolving from the container throws, a chained container is tried once, and a second
        // failure propagates to the caller.
        val resolved = runCatching { container.resolveInternal(Dependency::class.java) }
            .getOrElse { ResultChain.chain(container, container).resolveInternal(Dependency::class.java) }
        return ResolvedServiceK(resolved)
    }
}
