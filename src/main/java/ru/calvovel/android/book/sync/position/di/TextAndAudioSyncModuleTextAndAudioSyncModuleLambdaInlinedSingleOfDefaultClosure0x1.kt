/*
 * Serves as the Koin definition that constructs the sync repository. It fetches each of the six
 * constructor arguments from the resolving scope and ignores any injection parameters. Each
 * dependency must be registered somewhere in the loaded graph.
 */
package ru.calvovel.android.book.sync.position.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.book.sync.position.data.repository.SyncTextAndAudioRepositoryImpl
import ru.calvovel.android.bookposition.domain.usecase.GetBookPositionFromLocalUseCase
import ru.calvovel.android.bookposition.domain.usecase.UpdateBookPositionInLocalStorageUseCase
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.books.sync.TextAndAudioSyncApi

internal class TextAndAudioSyncModuleTextAndAudioSyncModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> SyncTextAndAudioRepositoryImpl {

    /**
     * The arguments are positional, so their order must match the repository constructor. Koin's
     * get throws when a type has no definition, which makes the single creation fail.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): SyncTextAndAudioRepositoryImpl {
        return SyncTextAndAudioRepositoryImpl(
            scope.get<TextAndAudioSyncApi>(),
            scope.get<UpdateBookPositionInLocalStorageUseCase>(),
            scope.get<GetBookPositionFromLocalUseCase>(),
            scope.get<CurrentTimeProvider>(),
            scope.get<TimeUtils>(),
            scope.get<Logger>()
        )
    }
}
