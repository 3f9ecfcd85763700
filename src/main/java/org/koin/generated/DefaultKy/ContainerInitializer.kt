/*
 * Builds a ContainerDependencies from four values resolved in a fixed order: Context, DependencyA,
 * ServiceTypeTwo, then DependencyB. Each value is looked up first in
 * containerSource.getRegistry(). If that lookup throws, it is looked up again in the registry
 * returned by chain(containerSource). The private resolve extension does each lookup: it reuses an
 * already registered instance, or creates one with a registered factory and records it.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers
import kotlin.reflect.cast
import kotlin.reflect.safeCast

/**
 * Инициализатор контейнера зависимостей.
 * Получает зависимости из реестра контейнера, а при ошибке — из реестра, полученного через chain.
 */
class ContainerInitializer(val containerSource: DependencyContainer) : () -> ContainerDependencies {

	override fun invoke(): ContainerDependencies {
		MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", android.content.Context::class, "DI CONTAINER", null, 12)
		// runCatching catches every exception, including MissingDependencyException from resolve,
		// so a type missing from the primary registry always falls through to the chained one.
		val context = containerSource
			.runCatching {
				getRegistry().resolve(
					type = android.content.Context::class
				)
			}
			.getOrElse {
				// An exception from this fallback is not caught, so it propagates out of invoke
				// and no ContainerDependencies is built.
				containerSource
					.chain(containerSource)
					.resolve(
						type = android.content.Context::class
					) {
						// This lambda replaces the default message and is evaluated only when
						// resolve is about to throw.
						MissingDependencyMessages.forClass(android.content.Context::class.java)
					}
			}
		MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", DependencyA::class, "DI CONTAINER", null, 12)
		val containerSourceValue = containerSource
			.runCatching {
				getRegistry().resolve(
					type = DependencyA::class
				)
			}
			.getOrElse {
				containerSource
					.chain(containerSource)
					.resolve(
						type = DependencyA::class
					) {
						MissingDependencyMessages.forClass(DependencyA::class.java)
					}
			}
		MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", ServiceTypeTwo::class, "DI CONTAINER", null, 12)
		val containerSourceValue2 = containerSource
			.runCatching {
				getRegistry().resolve(
					type = ServiceTypeTwo::class
				)
			}
			.getOrElse {
				containerSource
					.chain(containerSource)
					.resolve(
						type = ServiceTypeTwo::class
					) {
						MissingDependencyMessages.forClass(ServiceTypeTwo::class.java)
					}
			}
		MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", DependencyB::class, "DI CONTAINER", null, 12)
		val containerSourceValue3 = containerSource
			.runCatching {
				getRegistry().resolve(
					type = DependencyB::class
				)
			}
			.getOrElse {
				containerSource
					.chain(containerSource)
					.resolve(
						type = DependencyB::class
					) {
						MissingDependencyMessages.forClass(DependencyB::class.java)
					}
			}

		// Создаем экземпляр класса с полученными зависимостями
		return ContainerDependencies(context,containerSourceValue,containerSourceValue2,containerSourceValue3)
	}

	// Ищет уже созданный экземпляр, иначе создает его фабрикой и запоминает в реестре
	private fun <T : Any> ServiceRegistry.resolve(
		type: kotlin.reflect.KClass<T>,
		missingMessage: () -> String = { ServiceRegistry.missingServiceMessage(type.simpleName) }
	): T {
		// isInstance also matches subclasses, so the first registered object assignable to type
		// wins, in list order.
		this.getRegisteredKeys().firstOrNull { type.isInstance(it) }?.let {
			return type.cast(it)
		}
		// Factories are keyed by the exact KClass. The created object is added to the registered
		// keys before safeCast, so it stays registered even when the cast yields null. Resolve
		// throws when there is no factory, the factory returns null, or the result is not of type.
		return this
			.getFactories()[type]
			?.invoke()
			?.also(this.getRegisteredKeys()::add)
			?.let(type::safeCast)
			?: throw MissingDependencyException(
			missingMessage()
		)
	}

}
