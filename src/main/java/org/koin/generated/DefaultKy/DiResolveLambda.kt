/*
 * Resolves a DependencyTypeA for the current scope. It logs the request, then reuses an instance
 * already held in the scope's registry, or builds one from the registered factory and stores it.
 * If that first pass fails for any reason, the same lookup is repeated against the registry from
 * getOrCreateSingle, and any failure there is thrown to the caller.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

public object DiResolveLambda : Function0<DependencyTypeA> {
    override fun invoke(): DependencyTypeA {
        // The scope is fetched once and used by both the primary and the fallback lookup.
        val currentScope = ScopeProvider.provideScope()

        MergedLogHelpers.e(
            "Запрошена зависимость с добавлением в контейнер - ",
            DependencyTypeA::class,
            "DI CONTAINER",
            null,
            12
        )
        
        // runCatching catches every exception thrown inside, so a missing factory here does not
        // reach the caller; getOrNull returns from invoke only on success.
        runCatching {

            // Ищем уже созданный экземпляр, иначе создаём его через фабрику и кладём в реестр
            val registry = DiContainer.getRegistry(currentScope)
            // Instances are kept in the collection returned by getRegisteredKeys; the first one of
            // the requested type is reused.
            var result: Any? = registry.getRegisteredKeys().filterIsInstance<DependencyTypeA>().firstOrNull()
            
            if (result == null) {
                val definition = registry.factories[DependencyTypeA::class] as (() -> Any?)?
                result = definition?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyRegistry.noDefinitionMessage(DependencyTypeA::class.simpleName)
                    )
                // Storing the new instance lets later calls reuse it instead of calling the
                // factory again.
                registry.getRegisteredKeys().add(result)
            }
            result as? DependencyTypeA
                ?: throw DependencyNotFoundException(
                    DependencyRegistry.noDefinitionMessage(DependencyTypeA::class.simpleName)
                )
        }.getOrNull()?.let { return it }
        
        // Если не получилось, повторяем поиск в реестре от getOrCreateSingle
        
        val fallbackRegistry = getOrCreateSingle(currentScope, currentScope)
        // Same lookup as above but outside runCatching, so here a missing definition or a wrong
        // type reaches the caller.
        var result: Any? = fallbackRegistry.getRegisteredKeys().filterIsInstance<DependencyTypeA>().firstOrNull()
        if (result == null) {
            val definition = fallbackRegistry.factories[DependencyTypeA::class] as (() -> Any?)?
            result = definition?.invoke()
                ?: throw DependencyNotFoundException(noDefinitionFound(DependencyTypeA::class.java))
            fallbackRegistry.getRegisteredKeys().add(result)
        }

        return result as? DependencyTypeA
            ?: throw DependencyNotFoundException(noDefinitionFound(DependencyTypeA::class.java))
    }
}
