/*
 * Supplies the delegates wrapper singleton.
 */
package ru.calvovel.android.bookcompletestatus.domain.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcompletestatus.domain.BookCompleteStatusSyncHelper
import ru.calvovel.android.bookcompletestatus.domain.ReadProgressDelegatesWrapper
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

/**
 * As a single, the wrapper exists only once, so delegates added by any consumer see every
 * notification.
 */
class BookCompleteStatusModuleBookCompleteStatusModuleLambdaInlinedSingleOfDefaultClosure0x3: Function2<Scope, ParametersHolder, ReadProgressDelegatesWrapper> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ReadProgressDelegatesWrapper {
        // The sync helper is a single, so the wrapper's inner listener registers on the same
        // helper instance that the progress repository receives.
        val bookCompleteStatusSyncHelper = scope.get<BookCompleteStatusSyncHelper>()
        val dispatcherProvider = scope.get<CoroutineDispatcherProvider>()
        return ReadProgressDelegatesWrapper(bookCompleteStatusSyncHelper, dispatcherProvider)
    }

}
