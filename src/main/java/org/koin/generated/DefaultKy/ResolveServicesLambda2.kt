/*
 * Builds an ElkDataCoordinator from five dependencies, each fetched the same way: a log line names
 * the type, then a lookup in the container's own registry, then, on any failure, a lookup in the
 * registry that Koings returns. A lookup first scans registeredKeys for an instance of the type,
 * or else runs that type's factory and stores the product, so later lookups reuse it. The
 * arguments are resolved top to bottom, and a type found in neither registry ends invoke with an
 * exception.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers
import kotlin.reflect.KClass
import kotlin.reflect.safeCast

class ResolveServicesLambda2(val `$this__`: DependencyContainer) :
    Function0<ElkDataCoordinator> {

    public override operator fun invoke(): ElkDataCoordinator {
    // Returns the cached instance of the type, or creates one with its factory and caches it
    fun <T : Any> resolve(target: ServiceRegistry, type: KClass<T>, missing: () -> String): T {
        // An existing instance wins over the factory. A factory product is cached only when it is
        // non-null. With no instance and no factory, or a null product, the message lambda is
        // called only at that point and the error is thrown.
        val instance = target.registeredKeys.firstOrNull { type.isInstance(it) }
            ?: target.factories[type]?.invoke()?.also { target.registeredKeys.add(it) }
            ?: throw SidMessageException(missing())
        // A factory stored under this type may still return an object of another class. Such an
        // object is rejected with the same message instead of causing a ClassCastException.
        return type.safeCast(instance) ?: throw SidMessageException(missing())
    }
    // Each dependency is looked up in the container's registry first and in the fallback registry on failure
    return ElkDataCoordinator(
            run {
                // Logged before both lookups, so this line appears once per dependency even when
                // the fallback registry is used.
                MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", CoroutineScopes::class,
                    "DI CONTAINER", null, 12)
                // runCatching also catches exceptions thrown by a factory, not only a missing
                // entry. A factory that fails therefore falls through to the fallback registry.
                runCatching<CoroutineScopes> {
                    resolve(`$this__`.getRegistry(), CoroutineScopes::class) {
                        ServiceRegistry.missingServiceMessage(CoroutineScopes::class.simpleName)
                    }
                }.getOrElse {
                    // Koings is passed the container itself. A failure here is not caught and
                    // leaves invoke, so no coordinator is built.
                    resolve(`$this__`.Koings(`$this__`), CoroutineScopes::class) {
                        // The fallback uses a different message builder and gives it the Java
                        // class instead of the simple name.
                        DependencyErrors.missingDependencyMessage(CoroutineScopes::class.java)
                    }
                }
            },
            run {
                MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", JsonMarker::class,
                    "DI CONTAINER", null, 12)
                runCatching<JsonMarker> {
                    resolve(`$this__`.getRegistry(), JsonMarker::class) {
                        ServiceRegistry.missingServiceMessage(JsonMarker::class.simpleName)
                    }
                }.getOrElse {
                    resolve(`$this__`.Koings(`$this__`), JsonMarker::class) {
                        DependencyErrors.missingDependencyMessage(JsonMarker::class.java)
                    }
                }
            },
            run {
                MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", UiRamStorage::class,
                    "DI CONTAINER", null, 12)
                runCatching<UiRamStorage> {
                    resolve(`$this__`.getRegistry(), UiRamStorage::class) {
                        ServiceRegistry.missingServiceMessage(UiRamStorage::class.simpleName)
                    }
                }.getOrElse {
                    resolve(`$this__`.Koings(`$this__`), UiRamStorage::class) {
                        DependencyErrors.missingDependencyMessage(UiRamStorage::class.java)
                    }
                }
            },
            run {
                MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", GeneralRamStorage::class,
                    "DI CONTAINER", null, 12)
                runCatching<GeneralRamStorage> {
                    resolve(`$this__`.getRegistry(), GeneralRamStorage::class) {
                        ServiceRegistry.missingServiceMessage(GeneralRamStorage::class.simpleName)
                    }
                }.getOrElse {
                    resolve(`$this__`.Koings(`$this__`), GeneralRamStorage::class) {
                        DependencyErrors.missingDependencyMessage(GeneralRamStorage::class.java)
                    }
                }
            },
            run {
                // Resolved last. If an earlier dependency fails in both registries, this lookup
                // never runs, but instances already created by earlier lookups stay cached.
                MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", EventStorage::class,
                    "DI CONTAINER", null, 12)
                runCatching<EventStorage> {
                    resolve(`$this__`.getRegistry(), EventStorage::class) {
                        ServiceRegistry.missingServiceMessage(EventStorage::class.simpleName)
                    }
                }.getOrElse {
                    resolve(`$this__`.Koings(`$this__`), EventStorage::class) {
                        DependencyErrors.missingDependencyMessage(EventStorage::class.java)
                    }
                }
            }
        )
}
}
