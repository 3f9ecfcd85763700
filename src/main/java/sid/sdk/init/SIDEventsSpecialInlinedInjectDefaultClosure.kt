/*
 * Resolves a SessionStorage from the current DI scope. If that fails for any reason, it tries
 * again on a fallback registry built from the same scope. Each attempt first looks for a stored
 * instance that is a SessionStorage. If there is none, it calls the factory registered for the
 * class and adds the product to the instances, so later calls find it. Errors from the fallback
 * attempt reach the caller.
 */
package sid.sdk.init

import androidx.compose.foundation.text.selection.ClearLastSyncTypeBinder
import org.koin.generated.DefaultKy.ClassNameHelper
import org.koin.generated.DefaultKy.DependencyContainer
import org.koin.generated.DefaultKy.RegistryFallback
import org.koin.generated.DefaultKy.ScopeProvider
import org.koin.generated.DefaultKy.ServiceRegistry
import org.koin.generated.DefaultKy.SessionStorage
import org.koin.generated.DefaultKy.SidMessageException

/**
 * Sucht SessionStorage im DI-Container, bei Fehler im Ersatz-Register.
 */
object SIDEventsSpecialInlinedInjectDefaultClosure : () -> SessionStorage {
    override fun invoke(): SessionStorage {
        // The same container serves the primary lookup and, passed twice, the fallback registry.
        val container = ScopeProvider.currentScope()
        // Logs before any lookup, with the requested class and the DI CONTAINER tag.
        ClearLastSyncTypeBinder.e(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            SessionStorage::class, "DI CONTAINER", null, 12
        )

        // runCatching captures every failure of the primary lookup, including the not-found
        // exception, so control can move to the fallback.
        val result = runCatching {
            val registry = DependencyContainer.getRegistry(container)
            // A factory is called only when no stored instance matches. Its product is added to
            // the instances before the type check below.
            val instance = ServiceRegistry.instancesOf(registry).firstOrNull { it is SessionStorage }
                ?: (ServiceRegistry.factoriesOf(registry)[SessionStorage::class]?.invoke()
                    ?: throw SidMessageException(
                        ServiceRegistry.notFoundMessage(SessionStorage::class.simpleName)
                    )).also { ServiceRegistry.instancesOf(registry).add(it) }
            // A result that is not a SessionStorage becomes the same not-found exception.
            instance as? SessionStorage
                ?: throw SidMessageException(
                    ServiceRegistry.notFoundMessage(SessionStorage::class.simpleName)
                )
        }

        // Any exception triggers the fallback, and the first exception is dropped.
        if (result.exceptionOrNull() != null) {
            val registry = RegistryFallback.create(container, container)
            val instance = ServiceRegistry.instancesOf(registry).firstOrNull { it is SessionStorage }
                ?: (ServiceRegistry.factoriesOf(registry)[SessionStorage::class]?.invoke()
                    ?: throw SidMessageException(
                        ClassNameHelper.describeMissing(SessionStorage::class.java)
                    )).also { ServiceRegistry.instancesOf(registry).add(it) }
            // Here the message comes from ClassNameHelper.describeMissing, and nothing catches
            // this exception.
            return instance as? SessionStorage
                ?: throw SidMessageException(
                    ClassNameHelper.describeMissing(SessionStorage::class.java)
                )
        }

        // This is reached only on success, so getOrThrow returns the instance.
        return result.getOrThrow()
    }
}
