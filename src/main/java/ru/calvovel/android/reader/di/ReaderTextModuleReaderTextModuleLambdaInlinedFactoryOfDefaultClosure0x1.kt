/*
 * Koin definition that builds GetConnectedMySyncedBookScenario from the detailed card book info
 * use case and the synced book use case. Both are resolved from the scope on each call. The
 * parameters holder is ignored, so callers pass nothing.
 */
package ru.calvovel.android.reader.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.book.sync.position.domain.GetConnectedMySyncedBookScenario
import ru.calvovel.android.book.sync.position.domain.repository.GetSyncedBookUseCase
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase

class ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, GetConnectedMySyncedBookScenario> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetConnectedMySyncedBookScenario =
        GetConnectedMySyncedBookScenario(
            getDetailedCardBookInfoUseCase = scope.get<GetDetailedCardBookInfoUseCase>(),
            getSyncedBookUseCase = scope.get<GetSyncedBookUseCase>(),
        )
}
