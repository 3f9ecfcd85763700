/*
 * Supplies a Koin definition that builds PaperRepositoryImpl from a dispatcher provider, the
 * ArtPaperDao and an IsPaperBooksEnabledResolver, each taken from the calling scope.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.foundation.data.paper.PaperRepositoryImpl
import ru.calvovel.android.core.db.room.paper.ArtPaperDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.paper.IsPaperBooksEnabledResolver

class BookInfoModulesBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x3 : (Scope, ParametersHolder) -> Any {
    /**
     * The three lookups run in the listed order; a failure in any one of them leaves the
     * repository unbuilt.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): Any = PaperRepositoryImpl(
        dispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
        artPaperDao = scope.get<ArtPaperDao>(),
        isPaperBooksEnabledResolver = scope.get<IsPaperBooksEnabledResolver>()
    )
}
