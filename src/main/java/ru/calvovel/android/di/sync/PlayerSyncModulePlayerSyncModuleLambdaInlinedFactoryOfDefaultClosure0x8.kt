/*
 * Builds a SyncAudioAndTextBookPositionsUseCase over the unqualified SyncTextAndAudioRepository
 * taken from the scope.
 */
package ru.calvovel.android.di.sync

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.book.sync.position.domain.SyncAudioAndTextBookPositionsUseCase
import ru.calvovel.android.book.sync.position.domain.repository.SyncTextAndAudioRepository

class PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x8: Function2<Scope, ParametersHolder, SyncAudioAndTextBookPositionsUseCase> {
        /**
         * It shares that repository type with the cache-check and bookmark use cases. It reaches
         * PlayerViewModel only through SwitchAudioToTextScenario, which takes it as its first
         * argument.
         */
        override fun invoke(scope: Scope, holder: ParametersHolder): SyncAudioAndTextBookPositionsUseCase {
            return SyncAudioAndTextBookPositionsUseCase(
            scope.get(clazz = SyncTextAndAudioRepository::class,
            qualifier = null,
            parameters = null),
        )
        }
        }
