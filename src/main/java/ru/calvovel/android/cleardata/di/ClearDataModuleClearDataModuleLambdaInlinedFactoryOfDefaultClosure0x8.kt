/*
 * Builds ClearBookIdToCacheIdUseCase around the DatabaseHelper in the scope, for the
 * clearDataModule factory entry.
 */
package ru.calvovel.android.cleardata.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.domain.usecases.ClearBookIdToCacheIdUseCase
import ru.calvovel.android.core.db.DatabaseHelper

class ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x8 : Function2<Scope, ParametersHolder,
        ClearBookIdToCacheIdUseCase> {
    /**
     * The DatabaseHelper is looked up by type with no qualifier; the same type is also resolved
     * for DropMyBooksOnLogout.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): ClearBookIdToCacheIdUseCase = ClearBookIdToCacheIdUseCase(
        databaseHelper = scope.get<DatabaseHelper>(
            qualifier = null,
            parameters = null,
        ),
    )
}
