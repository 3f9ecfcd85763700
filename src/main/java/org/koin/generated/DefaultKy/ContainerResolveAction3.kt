package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

/**
 * Resolves [AuthStorage] from the [container] and wraps it in an [AuthStorageProvider].
 *
 * The service registry of [container] is searched first. If that lookup fails,
 * the registry returned by [ResultChain.chain] is searched instead, and a
 * [MissingDependencyException] is thrown when no suitable instance is found there.
 */
internal class ContainerResolveAction3(
    private val container: DependencyContainer,
) : () -> AuthStorageProvider {
    /**
     * Creates and returns an [AuthStorageProvider] with a resolved [AuthStorage].
     *
     * @return a newly constructed [AuthStorageProvider] holding the resolved [AuthStorage].
     */
    override fun invoke(): AuthStorageProvider {
        // Logs the request for AuthStorage before any lookup, so the log line appears even when
        // both lookups later fail.
        MergedLogHelpers.e(
            "Запрошена зависимость с добавлением в контейнер - ",
            AuthStorage::class,
            "DI CONTAINER",
            null,
            12,
        )
        val authStorage = try {
            // Any Throwable from the first lookup, including MissingDependencyException, falls
            // through to the second registry.
            resolveAuthStorage(DependencyContainer.getRegistry(container)) {
                ServiceRegistry.missingServiceMessage(AuthStorage::class.simpleName)
            }
        } catch (e: Throwable) {
            // Failure here is not caught, so a MissingDependencyException from this lookup reaches
            // the caller.
            resolveAuthStorage(ResultChain.chain(container, container)) { ClassNameHelper.simpleNameOf(AuthStorage::class.java) }
        }
        return AuthStorageProvider(authStorage)
    }

    // Returns a registered instance, or creates one from the registered factory and keeps it.
    private fun resolveAuthStorage(
        registry: ServiceRegistry,
        missingMessage: () -> String,
    ): AuthStorage {
        // An already registered instance wins over the factory; a factory result is added to
        // registeredKeys so later calls reuse that same instance.
        val cached = registry.registeredKeys.firstOrNull { it is AuthStorage }
            ?: (registry.factories[AuthStorage::class] as (() -> Any?)?)?.invoke()
                ?.also { registry.registeredKeys.add(it) }
            ?: throw MissingDependencyException(missingMessage())

        // A factory may return a non-AuthStorage value; it is still kept in registeredKeys but
        // rejected here.
        return cached as? AuthStorage ?: throw MissingDependencyException(missingMessage())
    }

}
