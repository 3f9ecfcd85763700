/*
 * Supplies a Koin definition that assembles DraftChaptersRepositoryImpl from the remote and local
 * draft chapter data sources plus a dispatcher provider, all resolved from the scope, so both data
 * sources need bindings of their own.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.data.draftchapters.DraftChaptersLocalDataSource
import ru.calvovel.android.bookinfo.data.draftchapters.DraftChaptersRemoteDataSource
import ru.calvovel.android.bookinfo.data.draftchapters.DraftChaptersRepositoryImpl
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

class BookInfoModulesBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x13 : (Scope, ParametersHolder) -> Any {
    /**
     * Lookups run remote, local, then dispatcher; if one fails, the later ones never run and no
     * repository is created.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): Any = DraftChaptersRepositoryImpl(
        remoteDataSource = scope.get<DraftChaptersRemoteDataSource>(),
        localDataSource = scope.get<DraftChaptersLocalDataSource>(),
        dispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
    )
}
