package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

/**
 * Returns GeneralRamStorage from the current container, logging the request before resolving it.
 */
object DependencyLookup : Function0<GeneralRamStorage> {
    override fun invoke(): GeneralRamStorage {
        val container = currentDiContainer()
        MergedLogHelpers.e(
            "Запрошена зависимость с добавлением в контейнер - ",
            GeneralRamStorage::class,
            "DI CONTAINER",
            null,
            12,
        )
        // Falls back to a newly created module when the current one cannot provide the dependency
        return try {
            container.module.get<GeneralRamStorage>()
        } catch (e: Throwable) {
            // Any Throwable from the lookup, not only a missing definition, leads to resolving
            // from a newly created module.
            createModule(container, container).require<GeneralRamStorage>()
        }
    }
}
