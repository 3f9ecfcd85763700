/*
 * Builds a SaveSyncedTextBookBookmarkUseCase on top of the SyncTextAndAudioRepository resolved
 * from the calling scope.
 */
package ru.calvovel.android.di.sync

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.book.sync.position.domain.SaveSyncedTextBookBookmarkUseCase
import ru.calvovel.android.book.sync.position.domain.repository.SyncTextAndAudioRepository

class PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x7: Function2<Scope, ParametersHolder, SaveSyncedTextBookBookmarkUseCase> {
        /**
         * Within this module only SwitchAudioToTextScenario consumes it, and each resolution gives
         * a new use case because playerSyncModule registers it with factory.
         */
        override fun invoke(scope: Scope, holder: ParametersHolder): SaveSyncedTextBookBookmarkUseCase {
            return SaveSyncedTextBookBookmarkUseCase(
            scope.get(clazz = SyncTextAndAudioRepository::class,
            qualifier = null,
            parameters = null),
        )
        }
        }
