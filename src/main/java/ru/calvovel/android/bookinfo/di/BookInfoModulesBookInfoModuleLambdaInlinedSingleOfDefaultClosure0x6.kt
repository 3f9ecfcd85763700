/*
 * Builds a RightOwnersLocalDataSource by resolving a RightOwnersDao from the given Koin scope and
 * passing it to the constructor; the parameter holder is unused.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.data.book.RightOwnersLocalDataSource
import ru.calvovel.android.core.db.room.rightowner.RightOwnersDao

class BookInfoModulesBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x6 :
    Function2<Scope, ParametersHolder, RightOwnersLocalDataSource> {
    override fun invoke(scope: Scope, p2: ParametersHolder): RightOwnersLocalDataSource {
        with(scope) {
            // Fails with Koin's resolution error if no RightOwnersDao is defined.
            return RightOwnersLocalDataSource(
                get<RightOwnersDao>()
            )
        }
    }
}
