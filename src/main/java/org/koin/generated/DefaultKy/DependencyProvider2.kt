/*
 * Builds an AuthStateHolder around a CoroutineScopes instance resolved for the captured
 * DependencyContainer. The scope's registry is tried first: an already registered instance is
 * reused, or else one is made by the factory stored under the class and is registered. Any
 * exception there switches to the RegistryFallback registry for the same scope, which repeats the
 * lookup. SidMessageException escapes only when the fallback also finds neither an instance nor a
 * factory, or gets a result of the wrong type.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

class DependencyProvider2(
    val scope: DependencyContainer
) : Lambda<AuthStateHolder>(0), Function0<AuthStateHolder> {

    override fun invoke(): AuthStateHolder {
        val scope = this.scope
        val kClass = CoroutineScopes::class

        // Logs the requested class under the tag "DI CONTAINER" on every call, before any lookup.
        androidx.compose.foundation.text.selection.MergedLogHelpers.e(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            kClass, "DI CONTAINER", null, 12
        )

        // runCatching turns every failure in the first lookup, including a missing factory or a
        // wrong-type result, into a fallback attempt instead of an error.
        val result: Result<CoroutineScopes> = runCatching {
            val __registry = DependencyContainer.getRegistry(
                scope = scope
            )
            val scopedInstance = __registry.getRegisteredKeys().find {
                it is CoroutineScopes
            } as? CoroutineScopes
            if (scopedInstance == null) {
                val factory = __registry.getFactories()[kClass] as Function0<*>?
                val newInstance = factory?.invoke()
                    ?: throw SidMessageException(errorMessage = ServiceRegistry.missingServiceMessage(kClass.simpleName))
                // The new object is registered before its type is checked, so later lookups find
                // it without calling the factory again.
                __registry.getRegisteredKeys().add(element = newInstance)
                newInstance as? CoroutineScopes
                    ?: throw SidMessageException(errorMessage = ServiceRegistry.missingServiceMessage(kClass.simpleName))
            } else {
                scopedInstance
            }
        }

        val coroutineScopes = if (result.isSuccess) {
            result.getOrThrow()
        } else {
            // The scope is passed as both arguments. Failures in this branch are not caught and
            // reach the caller.
            val fallbackRegistry = RegistryFallback.getRegistry(scope, scope)
            var fallbackInstance = fallbackRegistry.getRegisteredKeys().find {
                it is CoroutineScopes
            }
            if (fallbackInstance == null) {
                val factory = fallbackRegistry.getFactories()[kClass] as Function0<*>?
                fallbackInstance = factory?.invoke()
                    ?: throw SidMessageException(errorMessage = ServiceMessages.missingInstanceMessage(CoroutineScopes::class.java))
                fallbackRegistry.getRegisteredKeys().add(element = fallbackInstance)
            }
            fallbackInstance as? CoroutineScopes
                ?: throw SidMessageException(errorMessage = ServiceMessages.missingInstanceMessage(CoroutineScopes::class.java))
        }

        return AuthStateHolder(coroutineScopes)
    }
}
