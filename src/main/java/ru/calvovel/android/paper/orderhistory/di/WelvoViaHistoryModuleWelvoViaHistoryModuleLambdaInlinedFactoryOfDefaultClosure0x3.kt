/*
 * Assembles PaperOrdersRepositoryImpl from the remote source, the local source and the details
 * mapper, each fetched as the default, unqualified definition of its type from the Koin scope.
 */
package ru.calvovel.android.paper.orderhistory.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.paper.data.mapper.WelvoViaDetailsDataMapper
import ru.calvovel.android.paper.orderhistory.data.repo.PaperOrdersRepositoryImpl
import ru.calvovel.android.paper.orderhistory.data.source.PaperOrdersLocalDataSource
import ru.calvovel.android.paper.orderhistory.data.source.PaperOrdersRemoteDataSource

class WelvoViaHistoryModuleWelvoViaHistoryModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> PaperOrdersRepositoryImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): PaperOrdersRepositoryImpl {
        // Lookups run in the order written, so a missing remote source fails before the local
        // source or the mapper is built.
        val remote: PaperOrdersRemoteDataSource = scope.get(PaperOrdersRemoteDataSource::class, null, null)
        val local: PaperOrdersLocalDataSource = scope.get(PaperOrdersLocalDataSource::class, null, null)
        val mapper: WelvoViaDetailsDataMapper = scope.get(WelvoViaDetailsDataMapper::class, null, null)
        return PaperOrdersRepositoryImpl(remote, local, mapper)
    }
}
