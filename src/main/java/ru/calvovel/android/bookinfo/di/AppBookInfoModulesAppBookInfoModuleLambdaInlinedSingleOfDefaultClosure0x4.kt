/*
 * Assembles a CacheIdToBookIdDataSource from four dependencies taken from the Koin scope: a
 * database helper, crash reporting, a dispatcher provider and a logger; the parameter holder is
 * unused.
 */
package ru.calvovel.android.bookinfo.di

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.data.CacheIdToBookIdDataSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger

/**
 * The declared result is Any?, so a caller of invoke gets no static type and must cast to
 * CacheIdToBookIdDataSource itself.
 */
internal class AppBookInfoModulesAppBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x4: (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? {
        // Named arguments are evaluated in the written order, so dependencies are looked up top to
        // bottom and one failure stops the rest.
        return CacheIdToBookIdDataSource(
            dbMgr = scope.get<DatabaseHelper>(),
            crashlytics = scope.get<FirebaseCrashlytics>(),
            dispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
            logger = scope.get<Logger>()
        )
    }
}
