/*
 * Assembles a MiniBookLocalDataSource from its DAO, crash reporting, a logger, a dispatcher
 * provider and a BookSaveProcessor, all fetched from the Koin scope; the parameter holder is
 * unused.
 */
package ru.calvovel.android.bookinfo.di

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.data.BookSaveProcessor
import ru.calvovel.android.bookinfo.data.MiniBookLocalDataSource
import ru.calvovel.android.core.db.dao.MiniBooksDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger

/**
 * Returns Any?, so only a caller that casts sees the MiniBookLocalDataSource type.
 */
class AppBookInfoModulesAppBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x5: (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? {
        // Each call creates a new data source and resolves BookSaveProcessor last, after the other
        // four dependencies, in the order the arguments are written.
        return MiniBookLocalDataSource(
            dao = scope.get<MiniBooksDao>(),
            crashlytics = scope.get<FirebaseCrashlytics>(),
            logger = scope.get<Logger>(),
            dispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
            bookSaveProcessor = scope.get<BookSaveProcessor>()
        )
    }
}
