/*
 * Creates a DraftChaptersLocalDataSource that wraps a DraftChaptersDao obtained from the Koin
 * scope; the parameter holder passed in is ignored.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.data.draftchapters.DraftChaptersLocalDataSource
import ru.calvovel.android.core.db.room.draftchapter.DraftChaptersDao

internal class AppBookInfoModulesAppBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x9 : (Scope, ParametersHolder) -> DraftChaptersLocalDataSource {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DraftChaptersLocalDataSource {
        // A new data source is built on each call, while the DAO instance it receives depends on
        // how the scope defines that type.
        return DraftChaptersLocalDataSource(scope.get<DraftChaptersDao>())
    }
}
