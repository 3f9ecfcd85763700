/*
 * Supplies Android Resources through a no-argument function. Each call logs the request and takes
 * a Context from the container's registry. If that lookup throws, it gets the Context from
 * container.resolve instead, and then returns that Context's resources.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.content.res.Resources

import androidx.compose.foundation.text.selection.MergedLogHelpers

class ResourcesResolver(
    val container: DependencyContainer,
) : () -> Resources {
    override operator fun invoke(): Resources {
        MergedLogHelpers.e(
            "Запрошена зависимость с добавлением в контейнер - ",
            Context::class,
            "DI CONTAINER",
            null,
            12,
        )
        // A failure inside container.resolve is not caught, so it propagates out of invoke.
        val resources =
            runCatching {
                container.registry.get<Context>()
            }.fold(
                onSuccess = { value ->
                    value
                },
                onFailure = {
                    // Not available in the registry: resolve through the container instead
                    container.resolve<Context>()
                },
            )
            .resources
        return resources
    }
}
