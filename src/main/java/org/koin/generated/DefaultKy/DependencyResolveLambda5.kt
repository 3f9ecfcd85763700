/*
 * Builds a new UiRamViewModel on each call from a UiRamStorage taken from the held container. If
 * resolve throws, the storage comes from resolveFallback instead. Only UiRamStorage::class is
 * passed to MergedLogHelpers.e.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

internal class DependencyResolveLambda5(private val scope: DependencyContainer) : () -> UiRamViewModel {
    override fun invoke(): UiRamViewModel {
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", UiRamStorage::class, "DI CONTAINER", null, 12)
        return UiRamViewModel(runCatching { scope.resolve<UiRamStorage>() }.getOrElse { scope.resolveFallback<UiRamStorage>() })
    }
}
