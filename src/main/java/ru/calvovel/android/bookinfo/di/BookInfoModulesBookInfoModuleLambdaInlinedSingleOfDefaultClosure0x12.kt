/*
 * Supplies a Koin definition that builds a DraftChaptersLocalDataSource around the
 * DraftChaptersDao found in the scope.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.data.draftchapters.DraftChaptersLocalDataSource
import ru.calvovel.android.core.db.room.draftchapter.DraftChaptersDao

class BookInfoModulesBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x12 : (Scope, ParametersHolder) -> Any {
    /**
     * The DAO lookup is the only step that can fail, and construction happens only after it
     * succeeds.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): Any = DraftChaptersLocalDataSource(
        draftChaptersDao = scope.get<DraftChaptersDao>()
    )
}
