/*
 * Builds a new ConnectorImpl on each call. It logs the request and takes an OkConnectorHolder from
 * the container's registry, falling back to container.resolve when that lookup throws, then wraps
 * the holder.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

class ServiceHolderResolver(
    val container: DependencyContainer,
) : () -> ConnectorImpl {
    override operator fun invoke(): ConnectorImpl {
        MergedLogHelpers.e(
            "Запрошена зависимость с добавлением в контейнер - ",
            OkConnectorHolder::class,
            "DI CONTAINER",
            null,
            12,
        )
        val connectorHolder =
            runCatching {
                container.registry.get<OkConnectorHolder>()
            }.fold(
                onSuccess = { value ->
                    value
                },
                onFailure = {
                    // Not available in the registry: resolve through the container instead
                    container.resolve<OkConnectorHolder>()
                },
            )
        // The ConnectorImpl is created here, so each invoke returns a distinct instance. An
        // exception from resolve is not caught.
        return ConnectorImpl(connectorHolder)
    }
}
