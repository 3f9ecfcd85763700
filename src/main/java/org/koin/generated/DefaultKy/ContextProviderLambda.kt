/*
 * Supplies a Context on each call. It takes the current scope from ScopeProvider, passes
 * Context::class to MergedLogHelpers.e, and returns resolve, switching to resolveFallback if
 * resolve throws.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import androidx.compose.foundation.text.selection.MergedLogHelpers

object ContextProviderLambda : () -> Context {
    override fun invoke(): Context {
        val scope = ScopeProvider.scope()
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", Context::class, "DI CONTAINER", null, 12)
        return runCatching { scope.resolve<Context>() }.getOrElse {
            scope.resolveFallback<Context>()
        }
    }
}
