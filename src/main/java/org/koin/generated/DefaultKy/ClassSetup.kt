/*
 * Supplies an AuthStorage on each call. It takes the current scope from ScopeProvider, passes
 * AuthStorage::class to MergedLogHelpers.e, and returns resolve, switching to resolveFallback if
 * resolve throws.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

internal object ClassSetup : () -> AuthStorage {
    override fun invoke(): AuthStorage {
        val scope = ScopeProvider.scope()
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", AuthStorage::class, "DI CONTAINER", null, 12)
        return runCatching { scope.resolve<AuthStorage>() }.getOrElse {
            scope.resolveFallback<AuthStorage>()
        }
    }
}
