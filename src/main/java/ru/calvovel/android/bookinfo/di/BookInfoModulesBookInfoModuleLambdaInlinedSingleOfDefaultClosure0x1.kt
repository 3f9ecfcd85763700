/*
 * Supplies a Koin definition that builds a DraftLastDateReleaseRepositoryImpl from a
 * ReleaseCheckApi and a CoroutineDispatcherProvider looked up in the calling scope.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.data.DraftLastDateReleaseRepositoryImpl
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.network.foundation.api.ReleaseCheckApi

class BookInfoModulesBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x1 : (Scope, ParametersHolder) -> Any {
    /**
     * Both lookups run in argument order before the constructor, so a missing binding stops
     * construction and no repository is returned.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): Any = DraftLastDateReleaseRepositoryImpl(
        checkApi = scope.get<ReleaseCheckApi>(),
        coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>()
    )
}
