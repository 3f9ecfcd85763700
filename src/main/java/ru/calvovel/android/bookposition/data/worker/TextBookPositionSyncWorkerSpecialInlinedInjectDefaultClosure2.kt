package ru.calvovel.android.bookposition.data.worker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.network.foundation.api.BookmarkApi

/**
 * Supplies a BookmarkApi from Koin on each invocation. The qualifier and parameters given at
 * construction are passed through unchanged, so a null qualifier resolves the default binding.
 */
class TextBookPositionSyncWorkerSpecialInlinedInjectDefaultClosure2(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : Function0<BookmarkApi> {
    override fun invoke(): BookmarkApi {
        // Uses the component's own scope when it has one, otherwise the Koin root scope, so
        // scoped bindings take precedence.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        return scope.get(
            clazz = BookmarkApi::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
