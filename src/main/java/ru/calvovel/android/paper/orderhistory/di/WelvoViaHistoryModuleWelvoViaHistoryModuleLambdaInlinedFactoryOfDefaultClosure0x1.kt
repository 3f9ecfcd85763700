package ru.calvovel.android.paper.orderhistory.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.db.room.paperorderdetails.WelvoViaDetailsDao
import ru.calvovel.android.paper.orderhistory.data.source.PaperOrdersLocalDataSource

/**
 * Builds PaperOrdersLocalDataSource over the Room DAO. Koin must be able to resolve a default
 * WelvoViaDetailsDao, or the lookup fails.
 */
class WelvoViaHistoryModuleWelvoViaHistoryModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> PaperOrdersLocalDataSource {

    override fun invoke(scope: Scope, holder: ParametersHolder): PaperOrdersLocalDataSource {
        // The null arguments ask for the unqualified definition and pass no parameters.
        val dao: WelvoViaDetailsDao = scope.get(WelvoViaDetailsDao::class, null, null)
        return PaperOrdersLocalDataSource(dao)
    }
}
