/*
 * Builds an AuthSession from two dependencies taken from a DependencyContainer: first AuthStorage,
 * then AuthAnalyticsReporter. Each lookup first tries the container's own registry. There it
 * reuses a cached instance of the type, or creates one with the registered factory and adds it to
 * that registry's instance list. If that attempt throws for any reason, the same lookup runs
 * against the fallback registry, and a failure there escapes invoke.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

class AuthSessionFactory(val container: DependencyContainer) : Function0<AuthSession> {
    override fun invoke(): AuthSession {
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", AuthStorage::class, "DI CONTAINER", null, 12)
        val authStorageResult = runCatching {
            // Reuse a cached instance, otherwise create one from the registered factory and cache it
            val registry = DependencyContainer.registryOf(container)
            // The first cached object that passes the is-check wins, so an instance of a subtype
            // also satisfies the request.
            var instance: Any? = ServiceRegistry.instancesOf(registry).firstOrNull { it is AuthStorage }
            if (instance == null) {
                // A missing factory key gives null, and the elvis turns that into a
                // ServiceNotFoundException, which runCatching catches and sends to the fallback.
                val factory = ServiceRegistry.factoriesOf(registry)[AuthStorage::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw ServiceNotFoundException(ServiceRegistry.missingServiceMessage(AuthStorage::class.simpleName))
                // Caching the new instance means later lookups on this registry reuse it instead
                // of calling the factory again.
                ServiceRegistry.instancesOf(registry).add(instance)
            }
            instance as? AuthStorage
                ?: throw ServiceNotFoundException(ServiceRegistry.missingServiceMessage(AuthStorage::class.simpleName))
        }
        // getOrElse runs this block for any throwable from the primary attempt, including
        // exceptions thrown inside the factory. Here the error messages come from ServiceErrors
        // using the Java class, and nothing catches what this block throws.
        val authStorage: AuthStorage = authStorageResult.getOrElse {
            // Fall back to the registry resolved for the container
            val registry = RegistryLookup.fallbackRegistry(container, container)
            var instance: Any? = ServiceRegistry.instancesOf(registry).firstOrNull { it is AuthStorage }
            if (instance == null) {
                val factory = ServiceRegistry.factoriesOf(registry)[AuthStorage::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw ServiceNotFoundException(ServiceErrors.notFoundMessage(AuthStorage::class.java))
                ServiceRegistry.instancesOf(registry).add(instance)
            }
            instance as? AuthStorage
                ?: throw ServiceNotFoundException(ServiceErrors.notFoundMessage(AuthStorage::class.java))
        }
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", AuthAnalyticsReporter::class, "DI CONTAINER", null, 12)
        // This lookup runs only after AuthStorage resolves, so if storage fails on both
        // registries, this reporter is never looked up or created.
        val authAnalyticsReporterResult = runCatching {
            val registry = DependencyContainer.registryOf(container)
            var instance: Any? = ServiceRegistry.instancesOf(registry).firstOrNull { it is AuthAnalyticsReporter }
            if (instance == null) {
                val factory = ServiceRegistry.factoriesOf(registry)[AuthAnalyticsReporter::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw ServiceNotFoundException(ServiceRegistry.missingServiceMessage(AuthAnalyticsReporter::class.simpleName))
                ServiceRegistry.instancesOf(registry).add(instance)
            }
            instance as? AuthAnalyticsReporter
                ?: throw ServiceNotFoundException(ServiceRegistry.missingServiceMessage(AuthAnalyticsReporter::class.simpleName))
        }
        val authAnalyticsReporter: AuthAnalyticsReporter = authAnalyticsReporterResult.getOrElse {
            val registry = RegistryLookup.fallbackRegistry(container, container)
            var instance: Any? = ServiceRegistry.instancesOf(registry).firstOrNull { it is AuthAnalyticsReporter }
            if (instance == null) {
                val factory = ServiceRegistry.factoriesOf(registry)[AuthAnalyticsReporter::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw ServiceNotFoundException(ServiceErrors.notFoundMessage(AuthAnalyticsReporter::class.java))
                ServiceRegistry.instancesOf(registry).add(instance)
            }
            instance as? AuthAnalyticsReporter
                ?: throw ServiceNotFoundException(ServiceErrors.notFoundMessage(AuthAnalyticsReporter::class.java))
        }
        // Both values are non-null and correctly typed here, because each path either returns a
        // checked instance or throws.
        return AuthSession(authStorage, authAnalyticsReporter)
    }
}
