/*
 * Resolves a DependencyA and wraps it in a RamStorageHolder2. The container's own registry is
 * searched first; if that throws for any reason, the same lookup runs on the registry from
 * resolveFallbackRegistry, whose failures reach the caller.
 */
package org.koin.generated.DefaultKy

internal class DependencyResolver7(
    private val scope: DependencyContainer,
) : () -> RamStorageHolder2 {
    override fun invoke(): RamStorageHolder2 {
        val type = DependencyA::class
        DiManager.Debug.e("\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ", type, "DI CONTAINER")

        /*--- 1️⃣ ПОПЫТКА — обычное получение ---*/
        val attempt = runCatching {
            val registry = scope.registry
            // firstOrNull returns the earliest stored DependencyA, so later duplicates are never
            // returned.
            var instance = registry.instances.firstOrNull { it is DependencyA }
            if (instance == null) {
                instance = registry.factories[DependencyA::class]?.invoke()
                    ?: throw DependencyNotFoundException(InstanceRegistry.notFoundMessage(DependencyA::class.simpleName))
                // Storing the new instance lets later calls find it above instead of rerunning the
                // factory; e.g. with an empty list, the first call builds and adds it, the second
                // returns it directly.
                registry.instances.add(instance)
            }
            instance as? DependencyA
                ?: throw DependencyNotFoundException(InstanceRegistry.notFoundMessage(DependencyA::class.simpleName))
        }

        // runCatching also traps failures thrown by the factory itself, so those lead to the
        // fallback registry too.
        val result = if (attempt.exceptionOrNull() != null) {
            // Если не нашли зависимость через основной путь
            val registry = resolveFallbackRegistry(scope, scope)
            var instance = registry.instances.firstOrNull { it is DependencyA }
            if (instance == null) {
                instance = registry.factories[DependencyA::class]?.invoke()
                    ?: throw DependencyNotFoundException(missingDependencyMessage(DependencyA::class.java))
                registry.instances.add(instance)
            }
            instance as? DependencyA
                ?: throw DependencyNotFoundException(missingDependencyMessage(DependencyA::class.java))
        } else {
            attempt.getOrThrow()
        }

        // Возвращаем найденный элемент
        return RamStorageHolder2(result)
    }
}
