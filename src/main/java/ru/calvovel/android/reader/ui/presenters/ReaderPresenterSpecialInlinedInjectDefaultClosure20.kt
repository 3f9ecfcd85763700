/*
 * Function that fetches SubscribeOnBookBookmarksUseCase from Koin each time it is called.
 */
package ru.calvovel.android.reader.ui.presenters

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookmark.domain.text.usecase.SubscribeOnBookBookmarksUseCase

class ReaderPresenterSpecialInlinedInjectDefaultClosure20(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SubscribeOnBookBookmarksUseCase {

    override fun invoke(): SubscribeOnBookBookmarksUseCase {
        val scope = (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        // Any resolution failure, such as a missing definition, surfaces as an exception from this
        // call to whoever invokes the function, not at construction.
        return scope.get(SubscribeOnBookBookmarksUseCase::class, qualifier, parameters)
    }
}
