package org.koin.generated.DefaultKy

internal object DependencyProvider : () -> AppTokenChecker {
    override operator fun invoke(): AppTokenChecker {
        // A new root is created on every call, so nothing resolved is kept between calls.
        val root = ScopeProvider.createRoot()
        androidx.compose.foundation.text.selection.MergedLogHelpers.e(
            "Запрошена зависимость с добавлением в контейнер - ",
            AppTokenChecker::class,
            "DI CONTAINER",
            null,
            12
        )

        // If resolving from the new root throws, a chained root is tried once, and a second
        // failure propagates to the caller.
        val resolved = runCatching { root.resolveInternal(AppTokenChecker::class.java) }
            .getOrElse { ResultChain.chain(root, root).resolveInternal(AppTokenChecker::class.java) }
        return resolved
    }
}
