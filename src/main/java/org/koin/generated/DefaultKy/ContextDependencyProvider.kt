package org.koin.generated.DefaultKy

import android.content.Context
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Resolves a Context from the current scope's registry, then from the resolved fallback registry,
 * caching any instance a factory creates.
 */
internal object ContextDependencyProvider : Lambda<Context>(0), Function0<Context> {
    override fun invoke(): Context {
        DependencyContainer.apply {
            val scope = ScopeProvider.getScope()
            val clazz = Context::class
            androidx.compose.foundation.text.selection.MergedLogHelpers.e(
                "Запрошена зависимость с добавлением в контейнер - ",
                clazz,
                "DI CONTAINER",
                null,
                12
            )
            // First try the registry of the current scope, creating the instance from its factory if needed
            val result = runCatching {
                // Any failure here, including a missing factory or a non-Context instance, is
                // caught by runCatching and sends lookup to the fallback.
                val registry = DependencyContainer.getRegistry(scope)
                var instance: Any? = DependencyRegistry.getInstances(registry).firstOrNull { it is Context }
                if (instance == null) {
                    val factory = DependencyRegistry.getFactories(registry)[Context::class]
                    instance = factory?.invoke()
                        ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(Context::class.simpleName))
                    // The created instance is stored so later lookups in this scope reuse it
                    // instead of calling the factory again.
                    DependencyRegistry.getInstances(registry).add(instance)
                }
                instance as? Context
                    ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(Context::class.simpleName))
            }
            // Errors from the fallback path are not caught and propagate to the caller.
            if (result.exceptionOrNull() != null) {
                // Fall back to the registry resolved for the scope
                val fallbackRegistry = RegistryResolver.resolve(scope, scope)
                var instance: Any? = DependencyRegistry.getInstances(fallbackRegistry).firstOrNull { it is Context }
                if (instance == null) {
                    val factory = DependencyRegistry.getFactories(fallbackRegistry)[Context::class]
                    instance = factory?.invoke()
                        ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(Context::class.java))
                    DependencyRegistry.getInstances(fallbackRegistry).add(instance)
                }
                return instance as? Context
                    ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(Context::class.java))
            }
            // Reached only on success, so getOrThrow returns the Context without throwing.
            return result.getOrThrow()
        }
    }
}
