/*
 * Resolves a SessionStorage from the container returned by ScopeProvider.provideScope on each
 * call. It reuses the first cached SessionStorage in the registry, otherwise invokes the factory
 * registered under that class and caches its result; a missing factory, null result or wrong type
 * throws SidMessageException, and any failure retries once on the registry from ResultChain.chain.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

class DependencyResolveLambda : Function0<SessionStorage> {
	
	override fun invoke(): SessionStorage {
		// provideScope is called on every invoke; this object keeps no container of its own.
		val container = ScopeProvider.provideScope()
		MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", SessionStorage::class, "DI CONTAINER", null, 12)
		val result = runCatching {
			val registry = DependencyContainer.getRegistry(container)
			var instance: Any? = ServiceRegistry.instances(registry).firstOrNull { it is SessionStorage }
			if (instance == null) {
				val factory = ServiceRegistry.factories(registry)[SessionStorage::class] as Function0<*>?
				instance = factory?.invoke()
					?: throw SidMessageException(ServiceRegistry.missingServiceMessage(SessionStorage::class.simpleName))
				// Adding the new object means later lookups in this registry return it instead of
				// calling the factory.
				ServiceRegistry.instances(registry).add(instance)
			}
			instance as? SessionStorage
				?: throw SidMessageException(ServiceRegistry.missingServiceMessage(SessionStorage::class.simpleName))
		}
		// Fall back to the chained registry when the primary lookup fails
		return result.getOrElse {
			val fallback = container
			val registry = ResultChain.chain(fallback, container)
			var instance: Any? = ServiceRegistry.instances(registry).firstOrNull { it is SessionStorage }
			if (instance == null) {
				val factory = ServiceRegistry.factories(registry)[SessionStorage::class] as Function0<*>?
				instance = factory?.invoke()
					?: throw SidMessageException(DependencyErrors.notFoundMessage(SessionStorage::class.java))
				ServiceRegistry.instances(registry).add(instance)
			}
			instance as? SessionStorage
				?: throw SidMessageException(DependencyErrors.notFoundMessage(SessionStorage::class.java))
		}
	}
}
