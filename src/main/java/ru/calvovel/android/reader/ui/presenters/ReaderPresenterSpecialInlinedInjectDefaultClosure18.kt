/*
 * Fetches SyncBookBookmarksUseCase from Koin whenever it is called, using the constructor's
 * component, qualifier and parameter supplier.
 */
package ru.calvovel.android.reader.ui.presenters

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookmark.domain.text.usecase.SyncBookBookmarksUseCase

class ReaderPresenterSpecialInlinedInjectDefaultClosure18(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SyncBookBookmarksUseCase {

    override fun invoke(): SyncBookBookmarksUseCase {
        val scope = (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        // The lookup is keyed by the class and the qualifier, so when a qualifier is given, only a
        // definition registered under that same qualifier matches.
        return scope.get(SyncBookBookmarksUseCase::class, qualifier, parameters)
    }
}
