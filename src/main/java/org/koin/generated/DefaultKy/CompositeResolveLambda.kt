/*
 * Builds a UiDependencies value from three objects pulled out of a DependencyContainer. Each
 * lookup reuses a cached instance, else calls a registered factory and caches the result; any
 * failure retries once against the registry from ResultChain.chain.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

private inline fun <reified T : Any> provideDependency(container: DependencyContainer): T {
	MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", T::class, "DI CONTAINER", null, 12)
	val result = runCatching {
		val registry = DependencyContainer.getRegistry(container)
		// The first cached object that is a T, subtypes included, wins.
		var instance: Any? = ServiceRegistry.instances(registry).firstOrNull { it is T }
		if (instance == null) {
			val factory = ServiceRegistry.factories(registry)[T::class] as Function0<*>?
			instance = factory?.invoke()
				?: throw SidMessageException(ServiceRegistry.missingServiceMessage(T::class.simpleName))
			// Caching makes later requests return this object rather than calling the factory
			// again.
			ServiceRegistry.instances(registry).add(instance)
		}
		instance as? T
			?: throw SidMessageException(ServiceRegistry.missingServiceMessage(T::class.simpleName))
	}
	// Fall back to the chained registry when the primary lookup fails
	return result.getOrElse {
		val fallback = container
		// Both arguments are the same container; if this lookup also fails, its exception leaves
		// the function.
		val registry = ResultChain.chain(fallback, container)
		var instance: Any? = ServiceRegistry.instances(registry).firstOrNull { it is T }
		if (instance == null) {
			val factory = ServiceRegistry.factories(registry)[T::class] as Function0<*>?
			instance = factory?.invoke()
				?: throw SidMessageException(DependencyErrors.notFoundMessage(T::class.java))
			ServiceRegistry.instances(registry).add(instance)
		}
		instance as? T
			?: throw SidMessageException(DependencyErrors.notFoundMessage(T::class.java))
	}
}

class CompositeResolveLambda(val container: DependencyContainer) : Function0<UiDependencies> {
	
	override fun invoke(): UiDependencies {
		// Resolved in this order, so a failure here stops before the other two are created.
		val uiRamStorage = provideDependency<UiRamStorage>(container)
		val coroutineScopes = provideDependency<CoroutineScopes>(container)
		val jsonMarker = provideDependency<JsonMarker>(container)
		return UiDependencies(jsonMarker, coroutineScopes, uiRamStorage)
	}
}
