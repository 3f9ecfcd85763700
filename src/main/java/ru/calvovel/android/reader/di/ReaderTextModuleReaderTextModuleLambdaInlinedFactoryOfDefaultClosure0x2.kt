/*
 * Koin definition that builds a new GetSyncedBookUseCase around the SyncTextAndAudioRepository
 * resolved from the scope, ignoring any passed parameters. Resolution fails if no repository is
 * declared.
 */
package ru.calvovel.android.reader.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.book.sync.position.domain.repository.GetSyncedBookUseCase
import ru.calvovel.android.book.sync.position.domain.repository.SyncTextAndAudioRepository

class ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    Function2<Scope, ParametersHolder, GetSyncedBookUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetSyncedBookUseCase =
        GetSyncedBookUseCase(syncTextAndAudioRepository = scope.get<SyncTextAndAudioRepository>())
}
