/*
 * Supplies a DependencyKey, wrapped in DependencyKeyWrapper, when invoked as a no-argument
 * function. It first looks for an existing instance in the scope's registry. If none is found, it
 * creates one with the registered factory and stores it, so later calls reuse it. Any failure in
 * that step repeats the same lookup against the registry from fallbackRegistry, where a miss
 * throws DependencyNotFoundException.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

class ResolveDependencyLambda9(
    val scope: DependencyContainer
) : () -> DependencyKeyWrapper {
    override fun invoke(): DependencyKeyWrapper {
        val scope = this.scope
        MergedLogHelpers.e(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            DependencyKey::class,
            "DI CONTAINER",
            null,
            12
        )
        // runCatching captures exceptions from the factory as well as the not-found throws, so any
        // of them sends control to the fallback registry.
        val result = runCatching {
            val registry = scope.registry
            // Instances are matched with is, so the first stored object that is a DependencyKey is
            // used.
            var instance: Any? = registry.instances.firstOrNull { it is DependencyKey }
            if (instance == null) {
                // Создаём зависимость через фабрику и кладём её в контейнер
                instance = registry.factories[DependencyKey::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyRegistry.notFoundMessage(DependencyKey::class.simpleName)
                    )
                // Storing the new instance lets the next call on this registry find it instead of
                // calling the factory again.
                registry.instances.add(instance)
            }
            // A factory result of some other type ends up at this throw.
            instance as? DependencyKey
                ?: throw DependencyNotFoundException(
                    DependencyRegistry.notFoundMessage(DependencyKey::class.simpleName)
                )
        }
        // Exceptions thrown in the fallback branch are not caught and reach the caller.
        val dependency = if (result.exceptionOrNull() != null) {
            // Повторный поиск в резервном реестре
            val registry = fallbackRegistry(scope, scope)
            var instance: Any? = registry.instances.firstOrNull { it is DependencyKey }
            if (instance == null) {
                instance = registry.factories[DependencyKey::class]?.invoke()
                    ?: throw DependencyNotFoundException(missingDependencyMessage(DependencyKey::class.java))
                registry.instances.add(instance)
            }
            instance as? DependencyKey
                ?: throw DependencyNotFoundException(missingDependencyMessage(DependencyKey::class.java))
        } else {
            result.getOrThrow()
        }
        return DependencyKeyWrapper(dependency)
    }
}
