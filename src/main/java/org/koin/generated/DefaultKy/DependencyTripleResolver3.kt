/*
 * Builds AuthDependencies2 by resolving PrimaryDependency, AuthStorage and AuthAnalyticsReporter
 * from the container in that order, each with the same two-attempt lookup. An attempt returns the
 * first cached instance of the type from the registry. Failing that, it calls the factory
 * registered under that exact class and caches the result. Any throwable from the first attempt
 * hands control to a second attempt on the registry from ResultChain.chain(container, container).
 * A failure there propagates out of recover, so the first error is dropped.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

class DependencyTripleResolver3(val container: DependencyContainer) :
    () -> AuthDependencies2 {

    override fun invoke(): AuthDependencies2 {
        // Each request is logged through MergedLogHelpers.e with the requested class and the DI
        // CONTAINER tag before it is resolved.
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", PrimaryDependency::class, "DI CONTAINER", null, 12)

        // runCatching catches every throwable, including the DependencyNotFoundException thrown
        // inside, so any miss here reaches recover.
        val primary: PrimaryDependency = runCatching {
            val registry = DependencyContainer.registryOf(container)
            // The match uses is, so an instance of a subtype already in the list is returned as
            // well.
            var instance = DependencyRegistry.instances(registry).firstOrNull { it is PrimaryDependency }
            if (instance == null) {
                // Factories are keyed by the exact class; a missing factory and a null result both
                // end in DependencyNotFoundException.
                val factory = DependencyRegistry.factories(registry)[PrimaryDependency::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyRegistry.notFoundMessage(PrimaryDependency::class.simpleName))
                // Caching the new object lets later requests for this type reuse it instead of
                // calling the factory again; it is added before the type check below.
                DependencyRegistry.instances(registry).add(instance)
            }
            // An object that is not a PrimaryDependency is reported as not found, even if it came
            // from the cache.
            instance as? PrimaryDependency
                ?: throw DependencyNotFoundException(
                    DependencyRegistry.notFoundMessage(PrimaryDependency::class.simpleName))
        }.recover {
            // Попробуем получить зависимость заново
            val registry = ResultChain.chain(container, container)
            // Repeats the first attempt's steps on the chained registry, but builds its error text
            // from the Java class rather than the simple name.
            var instance = DependencyRegistry.instances(registry).firstOrNull { it is PrimaryDependency }
            if (instance == null) {
                val factory = DependencyRegistry.factories(registry)[PrimaryDependency::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyErrors.notFoundMessage(PrimaryDependency::class.java))
                DependencyRegistry.instances(registry).add(instance)
            }
            instance as? PrimaryDependency
                ?: throw DependencyNotFoundException(
                    DependencyErrors.notFoundMessage(PrimaryDependency::class.java))
        }.getOrThrow()

        // Runs only after PrimaryDependency was resolved, because an exception there leaves this
        // method before reaching this point.
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", AuthStorage::class, "DI CONTAINER", null, 12)

        val authStorage: AuthStorage = runCatching {
            val registry = DependencyContainer.registryOf(container)
            var instance = DependencyRegistry.instances(registry).firstOrNull { it is AuthStorage }
            if (instance == null) {
                val factory = DependencyRegistry.factories(registry)[AuthStorage::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyRegistry.notFoundMessage(AuthStorage::class.simpleName))
                DependencyRegistry.instances(registry).add(instance)
            }
            instance as? AuthStorage
                ?: throw DependencyNotFoundException(
                    DependencyRegistry.notFoundMessage(AuthStorage::class.simpleName))
        }.recover {
            // Попробуем получить зависимость заново
            val registry = ResultChain.chain(container, container)
            var instance = DependencyRegistry.instances(registry).firstOrNull { it is AuthStorage }
            if (instance == null) {
                val factory = DependencyRegistry.factories(registry)[AuthStorage::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyErrors.notFoundMessage(AuthStorage::class.java))
                DependencyRegistry.instances(registry).add(instance)
            }
            instance as? AuthStorage
                ?: throw DependencyNotFoundException(
                    DependencyErrors.notFoundMessage(AuthStorage::class.java))
        }.getOrThrow()

        // Last of the three lookups, following the same pattern with the AuthAnalyticsReporter
        // class.
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", AuthAnalyticsReporter::class, "DI CONTAINER", null, 12)

        val analyticsReporter: AuthAnalyticsReporter = runCatching {
            val registry = DependencyContainer.registryOf(container)
            var instance = DependencyRegistry.instances(registry).firstOrNull { it is AuthAnalyticsReporter }
            if (instance == null) {
                val factory = DependencyRegistry.factories(registry)[AuthAnalyticsReporter::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyRegistry.notFoundMessage(AuthAnalyticsReporter::class.simpleName))
                DependencyRegistry.instances(registry).add(instance)
            }
            instance as? AuthAnalyticsReporter
                ?: throw DependencyNotFoundException(
                    DependencyRegistry.notFoundMessage(AuthAnalyticsReporter::class.simpleName))
        }.recover {
            // Попробуем получить зависимость заново
            val registry = ResultChain.chain(container, container)
            var instance = DependencyRegistry.instances(registry).firstOrNull { it is AuthAnalyticsReporter }
            if (instance == null) {
                val factory = DependencyRegistry.factories(registry)[AuthAnalyticsReporter::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyErrors.notFoundMessage(AuthAnalyticsReporter::class.java))
                DependencyRegistry.instances(registry).add(instance)
            }
            instance as? AuthAnalyticsReporter
                ?: throw DependencyNotFoundException(
                    DependencyErrors.notFoundMessage(AuthAnalyticsReporter::class.java))
        }.getOrThrow()

        // All three values are non-null here, because each lookup either yields an instance of its
        // type or throws.
        return AuthDependencies2(primary, authStorage, analyticsReporter)
    }
}
