/*
 * Supplies a ConfigObserver from the root scope on demand, logging the request first and then
 * delegating to the generic resolve helper. resolve first looks in the scope's registry for an
 * existing instance of the requested type. If none is found, it calls the registered factory and
 * caches the result. If anything in that attempt throws, resolve repeats the same lookup against
 * the registry returned by ResultChain.lookup.
 */
package sid.sdk.init

import androidx.compose.foundation.text.selection.ClearLastSyncTypeBinder
import org.koin.generated.DefaultKy.ClassNameHelper
import org.koin.generated.DefaultKy.ConfigObserver
import org.koin.generated.DefaultKy.DependencyContainer
import org.koin.generated.DefaultKy.ResultChain
import org.koin.generated.DefaultKy.ScopeProvider
import org.koin.generated.DefaultKy.ServiceRegistry
import org.koin.generated.DefaultKy.SidMessageException

/**
 * Ленивый провайдер `ConfigObserver` из DI-контейнера.
 */
internal object SpecialInjectDefault1 : () -> Any {
    override fun invoke(): Any {
        val scope = ScopeProvider.rootScope()
        ClearLastSyncTypeBinder.e(
            "Запрошена зависимость с добавлением в контейнер - ",
            ConfigObserver::class,
            "DI CONTAINER"
        )
        return resolve<ConfigObserver>(scope)
    }
}

/**
 * Ищет уже созданный экземпляр [T] в реестре скоупа, иначе создаёт его фабрикой и запоминает.
 * Если это не удалось, тот же поиск повторяется в резервном реестре.
 */
internal inline fun <reified T : Any> resolve(scope: DependencyContainer): T =
    runCatching {
        val registry = DependencyContainer.getRegistry(scope)
        // firstOrNull takes the earliest stored object that is a T, and the factory runs only when
        // none matches, so later calls reuse the cached instance.
        val service = registry.instances.firstOrNull { it is T }
            ?: (registry.factories[T::class]?.invoke()
                ?: throw SidMessageException(ServiceRegistry.notFoundMessage(T::class.simpleName)))
                .also { registry.instances.add(it) }
        service as? T ?: throw SidMessageException(ServiceRegistry.notFoundMessage(T::class.simpleName))
    }.getOrElse {
        val registry = ResultChain.lookup(scope, scope)
        val service = registry.instances.firstOrNull { it is T }
            ?: (registry.factories[T::class]?.invoke()
                ?: throw SidMessageException(ClassNameHelper.notFoundMessage(T::class.java)))
                .also { registry.instances.add(it) }
        service as? T ?: throw SidMessageException(ClassNameHelper.notFoundMessage(T::class.java))
    }
