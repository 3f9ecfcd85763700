/*
 * Builds DropMyBooksOnLogout from three scope dependencies: the DatabaseHelper, the BookRepository
 * and the Room AudioSerialEpisodesDao.
 */
package ru.calvovel.android.cleardata.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.cleardata.domain.usecase.DropMyBooksOnLogout
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.room.audioserialepisode.AudioSerialEpisodesDao

class ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x4 : Function2<Scope, ParametersHolder, DropMyBooksOnLogout> {
    /**
     * The dependencies are resolved in the order the named arguments are written, so if an earlier
     * one has no definition, the later ones are never looked up; call-site parameters are ignored.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): DropMyBooksOnLogout = DropMyBooksOnLogout(
        databaseHelper = scope.get<DatabaseHelper>(
            qualifier = null,
            parameters = null,
        ),
        bookRepository = scope.get<BookRepository>(
            qualifier = null,
            parameters = null,
        ),
        audioSerialEpisodesDao = scope.get<AudioSerialEpisodesDao>(
            qualifier = null,
            parameters = null,
        ),
    )
}
