/*
 * Resolves the AuthActionsCoordinator for the current feature scope and returns it as Any?. It
 * uses the same two-stage lookup as the CoroutineScopes provider: first the scope's registry,
 * reusing a registered instance or creating and registering one from its factory, then, after any
 * exception, the RegistryFallback registry. Only a failure in the fallback stage reaches the
 * caller, as SidMessageException.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

class DependencyResolver2 : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // The scope is read on every invoke, so the shared INSTANCE resolves against whichever
        // feature scope is current at call time.
        val scope = DependencyContainer.getCurrentFeatureScope()
        val kClass = AuthActionsCoordinator::class

        androidx.compose.foundation.text.selection.MergedLogHelpers.e(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            kClass, "DI CONTAINER", null, 12
        )

        // Everything thrown inside this block, factory errors included, is captured in the Result
        // and leads to the fallback branch below.
        val result: Result<AuthActionsCoordinator> = runCatching {
            val __registry = DependencyContainer.getRegistry(
                scope = scope
            )
            val scopedInstance = __registry.getRegisteredKeys().find {
                it is AuthActionsCoordinator
            } as? AuthActionsCoordinator
            if (scopedInstance == null) {
                val factory = __registry.getFactories()[kClass] as Function0<*>?
                val newInstance = factory?.invoke()
                    ?: throw SidMessageException(errorMessage = ServiceRegistry.missingServiceMessage(kClass.simpleName))
                // The created object joins the registered list even when the cast that follows
                // fails, so a later lookup may find it.
                __registry.getRegisteredKeys().add(element = newInstance)
                newInstance as? AuthActionsCoordinator
                    ?: throw SidMessageException(errorMessage = ServiceRegistry.missingServiceMessage(kClass.simpleName))
            } else {
                scopedInstance
            }
        }

        return if (result.isSuccess) {
            result.getOrThrow()
        } else {
            // The fallback registry receives the same scope twice, and its lookup mirrors the
            // first one. Here a missing factory or a wrong type throws straight to the caller.
            val fallbackRegistry = RegistryFallback.getRegistry(scope, scope)
            var fallbackInstance = fallbackRegistry.getRegisteredKeys().find {
                it is AuthActionsCoordinator
            }
            if (fallbackInstance == null) {
                val factory = fallbackRegistry.getFactories()[kClass] as Function0<*>?
                fallbackInstance = factory?.invoke()
                    ?: throw SidMessageException(errorMessage = ServiceMessages.missingInstanceMessage(AuthActionsCoordinator::class.java))
                fallbackRegistry.getRegisteredKeys().add(element = fallbackInstance)
            }
            fallbackInstance as? AuthActionsCoordinator
                ?: throw SidMessageException(errorMessage = ServiceMessages.missingInstanceMessage(AuthActionsCoordinator::class.java))
        }
    }

    /**
     * One shared object serves every caller; it keeps no fields, so sharing it carries no state
     * between calls.
     */
    companion object {
        @JvmField
        val INSTANCE = DependencyResolver2()
    }
}
