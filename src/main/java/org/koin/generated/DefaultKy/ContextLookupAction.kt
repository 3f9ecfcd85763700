/*
 * Supplies an EncryptedLogStorage built on a Context taken from the dependency container, and logs
 * the request before resolving it.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import androidx.compose.foundation.text.selection.MergedLogHelpers

class ContextLookupAction(val container: DependencyContainer) : () -> EncryptedLogStorage {
    override fun invoke(): EncryptedLogStorage {
        val dependencyClass = Context::class
        MergedLogHelpers.e(
            "Запрошена зависимость с добавлением в контейнер - ",
            dependencyClass,
            "DI CONTAINER",
            null,
            12
        )

        // Any exception from the container's own registry lookup moves the lookup to the fallback
        // below. This includes the SidMessageException raised when no Context is registered.
        val contextDependency = runCatching {
            container.registry.getOrThrow<Context> {
                SidMessageException(
                    ServiceRegistry.missingServiceMessage(
                        Context::class.simpleName
                    )
                )
            }
        }.getOrElse {
            // Falls back to the chained registry when the own one cannot provide a Context
            ResultChain.chain(container, container)
                .resolve<Context> {
                    // This exception is supplied for the case where the chained lookup finds no
                    // Context either.
                    SidMessageException(ClassNameHelper.simpleNameOf(Context::class.java))
                }
        }
        return EncryptedLogStorage(contextDependency)
    }
}
