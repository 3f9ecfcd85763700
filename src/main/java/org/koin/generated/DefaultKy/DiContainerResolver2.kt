/*
 * Resolves a GeneralRamStorage for the current scope from the main dependency container. If that
 * step throws, it builds a fallback container from the same scope and resolves from there instead.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.e

object DiContainerResolver : () -> GeneralRamStorage {
    override fun invoke(): GeneralRamStorage {
        val ramStorage = ScopeProvider.scope()
        e("Запрошена зависимость с добавлением в контейнер - ", GeneralRamStorage::class, "DI CONTAINER")
        // Any exception from the main container is swallowed here, but a failure in the fallback
        // resolution propagates to the caller.
        return runCatching {
            DependencyContainer.provide(ramStorage).resolve<GeneralRamStorage>()
        }.getOrElse {
            // При любой ошибке берем зависимость из запасного контейнера
            ContainerFactory.create(ramStorage, ramStorage).resolveOrThrow<GeneralRamStorage>()
        }
    }
}
