/*
 * Resolves a StateCallbacks instance and a CoroutineScopes instance from the DI container and
 * returns both together as AppTokenScopes. Each type goes through the same steps: log the request,
 * reuse a matching instance from registeredKeys, or else build one with the factory keyed by its
 * class and add it to registeredKeys. If any of those steps throws, the lookup is repeated on the
 * registry from ResultChain.chain(scope, scope). StateCallbacks is resolved first and
 * CoroutineScopes second.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

class DependencyPairResolver2(
    private val scope: DependencyContainer,
) : () -> AppTokenScopes {

    override fun invoke(): AppTokenScopes {
        MergedLogHelpers.e(
            "Запрошена зависимость с добавлением в контейнер - ",
            StateCallbacks::class,
            "DI CONTAINER",
            null,
            12,
        )
        // runCatching turns a missing factory, a null factory result or a failed cast into a
        // failure, and any of these sends control to the chained-registry lookup in getOrElse.
        val resultObject = runCatching {
            val registry = scope.registry
            // The first element of registeredKeys that is a StateCallbacks is used, so any later
            // duplicates are ignored.
            var existing = registry.registeredKeys.firstOrNull {
                it is StateCallbacks
            }
            if (existing == null) {
                existing = registry.factories[StateCallbacks::class]?.invoke()
                    ?: throw SidMessageException(
                        ServiceRegistry.missingServiceMessage(StateCallbacks::class.simpleName)
                    )
                // Keeping the new instance means the next call finds it in the search above and
                // does not run the factory again.
                registry.registeredKeys.add(existing)
            }
            // The factory result is checked with a safe cast; a mismatch throws, which also leads
            // to the fallback lookup.
            existing as? StateCallbacks
                ?: throw SidMessageException(
                    ServiceRegistry.missingServiceMessage(StateCallbacks::class.simpleName)
                )
        }.getOrElse {
            // Fall back to the chained registry when the own registry cannot provide the instance
            val fallbackRegistry = ResultChain.chain(scope, scope)
            // Same search on the chained registry, but nothing catches a throw here, so a failure
            // reaches the caller with a message from ClassNameHelper.
            var existing = fallbackRegistry.registeredKeys.firstOrNull {
                it is StateCallbacks
            }
            if (existing == null) {
                existing = fallbackRegistry.factories[StateCallbacks::class]?.invoke()
                    ?: throw SidMessageException(
                        ClassNameHelper.simpleNameOf(StateCallbacks::class.java)
                    )
                fallbackRegistry.registeredKeys.add(existing)
            }
            existing as? StateCallbacks
                ?: throw SidMessageException(
                    ClassNameHelper.simpleNameOf(StateCallbacks::class.java)
                )
        }

        MergedLogHelpers.e(
            "Запрошена зависимость с добавлением в контейнер - ",
            CoroutineScopes::class,
            "DI CONTAINER",
            null,
            12,
        )
        // Runs only after StateCallbacks has been resolved, because a failure that escapes the
        // first fallback ends the call before this point.
        val resultScopes = runCatching {
            val registry = scope.registry
            var existing = registry.registeredKeys.firstOrNull {
                it is CoroutineScopes
            }
            if (existing == null) {
                existing = registry.factories[CoroutineScopes::class]?.invoke()
                    ?: throw SidMessageException(
                        ServiceRegistry.missingServiceMessage(CoroutineScopes::class.simpleName)
                    )
                registry.registeredKeys.add(existing)
            }
            existing as? CoroutineScopes
                ?: throw SidMessageException(
                    ServiceRegistry.missingServiceMessage(CoroutineScopes::class.simpleName)
                )
        }.getOrElse {
            // Fall back to the chained registry when the own registry cannot provide the instance
            val fallbackRegistry = ResultChain.chain(scope, scope)
            var existing = fallbackRegistry.registeredKeys.firstOrNull {
                it is CoroutineScopes
            }
            if (existing == null) {
                existing = fallbackRegistry.factories[CoroutineScopes::class]?.invoke()
                    ?: throw SidMessageException(
                        ClassNameHelper.simpleNameOf(CoroutineScopes::class.java)
                    )
                fallbackRegistry.registeredKeys.add(existing)
            }
            existing as? CoroutineScopes
                ?: throw SidMessageException(
                    ClassNameHelper.simpleNameOf(CoroutineScopes::class.java)
                )
        }

        // The StateCallbacks result goes into appTokenDeps and the CoroutineScopes result into
        // coroutineScopes.
        return AppTokenScopes(
            appTokenDeps = resultObject,
            coroutineScopes = resultScopes
        )
    }
}
