/*
 * Supplies a UiRamStorage instance from a DI container as a parameterless function object. It logs
 * the request, then looks in the default scope's container for a stored instance. If there is
 * none, it calls the factory registered under UiRamStorage::class, caches the result and returns
 * it. Any exception in that attempt makes it repeat the same lookup in a container from
 * createDiContainer(scope, scope), where failure throws DependencyNotFoundException with a
 * different message.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

// Resolves UiRamStorage from the DI container; if that fails, retries in a newly obtained container.
@Suppress("UNCHECKED_CAST")
object ResolveDependencyLambda : () -> UiRamStorage {
    override fun invoke(): UiRamStorage {
        val scope = defaultDiScope()
        val storageClass = UiRamStorage::class
        // Logs the requested class with the "DI CONTAINER" label before any lookup.
        MergedLogHelpers.e(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            storageClass,
            "DI CONTAINER",
            null,
            12
        )
        val resolved = runCatching {
            val container = DiScope.containerOf(scope)
            // The is check matches UiRamStorage or a subtype, so a previously cached instance is
            // reused.
            var instance = container.instances.firstOrNull { it is UiRamStorage }
            if (instance == null) {
                // Unchecked cast assumes a no-argument factory; a missing factory or a null result
                // throws.
                val factory = container.factories[UiRamStorage::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(UiRamStorage::class.simpleName))
                // Cached so later calls find it on the first step instead of invoking the factory
                // again.
                container.instances.add(instance)
            }
            instance as? UiRamStorage
                ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(UiRamStorage::class.simpleName))
        }
        // Only a failed first attempt retries; exceptions thrown during the retry are not caught
        // and reach the caller.
        if (resolved.exceptionOrNull() != null) {
            val container = createDiContainer(scope, scope)
            var instance = container.instances.firstOrNull { it is UiRamStorage }
            if (instance == null) {
                val factory = container.factories[UiRamStorage::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(missingDependencyMessage(UiRamStorage::class.java))
                container.instances.add(instance)
            }
            return instance as? UiRamStorage
                ?: throw DependencyNotFoundException(missingDependencyMessage(UiRamStorage::class.java))
        }
        // Reached only on success, so getOrThrow returns the value.
        return resolved.getOrThrow()
    }
}
