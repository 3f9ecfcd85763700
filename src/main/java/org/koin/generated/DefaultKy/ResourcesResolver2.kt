package org.koin.generated.DefaultKy

import android.content.res.Resources
import androidx.compose.foundation.text.selection.MergedLogHelpers

/**
 * Each call builds a new TrustManagerHolder around the resolved Resources.
 */
class ResourcesResolver2(
    val containerHolder: DependencyContainer
) : Function0<TrustManagerHolder> {
    override fun invoke(): TrustManagerHolder {
        val containerHolder = containerHolder
        // Logs every request for Resources before the lookup, so it is logged even when resolution
        // then throws.
        MergedLogHelpers.e(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            Resources::class,
            "DI CONTAINER",
            null,
            12
        )
        val resources = runCatching {
            // A cached instance is preferred; the factory runs only when no Resources is cached
            // yet, and its result is cached for later calls.
            val registry = DependencyContainer.registryOf(containerHolder)
            var instance = ServiceRegistry.instancesOf(registry).firstOrNull { it is Resources }
            if (instance == null) {
                instance = ServiceRegistry.factoriesOf(registry)[Resources::class]?.invoke()
                    ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(Resources::class.simpleName))
                ServiceRegistry.instancesOf(registry).add(instance)
            }
            // A cached entry that is not Resources cannot pass the first filter, so this throw
            // covers a factory returning another type.
            instance as? Resources
                ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(Resources::class.simpleName))
        }.getOrElse {
            // Retry the lookup in the fallback registry.
            val registry = ResultChain.chain(containerHolder, containerHolder)
            var instance = ServiceRegistry.instancesOf(registry).firstOrNull { it is Resources }
            if (instance == null) {
                instance = ServiceRegistry.factoriesOf(registry)[Resources::class]?.invoke()
                    ?: throw SidMessageException(ClassNameHelper.simpleNameOf(Resources::class.java))
                ServiceRegistry.instancesOf(registry).add(instance)
            }
            instance as? Resources
                ?: throw SidMessageException(ClassNameHelper.simpleNameOf(Resources::class.java))
        }
        return TrustManagerHolder(
            resources
        )
    }
}
