/*
 * Builds a SwitchAudioToTextScenario from four collaborators resolved from the scope:
 * SyncAudioAndTextBookPositionsUseCase, SaveSyncedTextBookBookmarkUseCase,
 * RestoreBookFromArchiveUseCase and GetSyncedBookUseCase. The first two come from the 0x8 and 0x7
 * factories in this module. Building the scenario therefore also constructs those two use cases
 * and resolves SyncTextAndAudioRepository once for each.
 */
package ru.calvovel.android.di.sync

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.book.sync.position.domain.RestoreBookFromArchiveUseCase
import ru.calvovel.android.book.sync.position.domain.SaveSyncedTextBookBookmarkUseCase
import ru.calvovel.android.book.sync.position.domain.SwitchAudioToTextScenario
import ru.calvovel.android.book.sync.position.domain.SyncAudioAndTextBookPositionsUseCase
import ru.calvovel.android.book.sync.position.domain.repository.GetSyncedBookUseCase

class PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x6: Function2<Scope, ParametersHolder, SwitchAudioToTextScenario> {
        override fun invoke(scope: Scope, holder: ParametersHolder): SwitchAudioToTextScenario {
            // Arguments are positional, so their order must follow the SwitchAudioToTextScenario
            // constructor.
            return SwitchAudioToTextScenario(
            scope.get(clazz = SyncAudioAndTextBookPositionsUseCase::class,
            qualifier = null,
            parameters = null),
            scope.get(clazz = SaveSyncedTextBookBookmarkUseCase::class,
            qualifier = null,
            parameters = null),
            scope.get(clazz = RestoreBookFromArchiveUseCase::class,
            qualifier = null,
            parameters = null),
            scope.get(clazz = GetSyncedBookUseCase::class,
            qualifier = null,
            parameters = null),
        )
        }
        }
