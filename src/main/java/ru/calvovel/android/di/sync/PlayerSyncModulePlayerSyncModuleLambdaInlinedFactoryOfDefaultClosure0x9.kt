/*
 * Builds a GetConnectedMySyncedBookScenario from a GetDetailedCardBookInfoUseCase and a
 * GetSyncedBookUseCase resolved from the scope, in that order.
 */
package ru.calvovel.android.di.sync

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.book.sync.position.domain.GetConnectedMySyncedBookScenario
import ru.calvovel.android.book.sync.position.domain.repository.GetSyncedBookUseCase
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase

class PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x9: Function2<Scope, ParametersHolder, GetConnectedMySyncedBookScenario> {
        /**
         * GetSyncedBookUseCase is also resolved for SwitchAudioToTextScenario, and PlayerViewModel
         * resolves GetDetailedCardBookInfoUseCase directly. One view-model creation therefore asks
         * the scope for each of these types twice.
         */
        override fun invoke(scope: Scope, holder: ParametersHolder): GetConnectedMySyncedBookScenario {
            return GetConnectedMySyncedBookScenario(
            scope.get(clazz = GetDetailedCardBookInfoUseCase::class,
            qualifier = null,
            parameters = null),
            scope.get(clazz = GetSyncedBookUseCase::class,
            qualifier = null,
            parameters = null),
        )
        }
        }
