/*
 * Builds a HasSyncedBookInCacheUseCase around the SyncTextAndAudioRepository resolved from the
 * scope with no qualifier.
 */
package ru.calvovel.android.di.sync

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.book.sync.position.domain.HasSyncedBookInCacheUseCase
import ru.calvovel.android.book.sync.position.domain.repository.SyncTextAndAudioRepository

class PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x3: Function2<Scope, ParametersHolder, HasSyncedBookInCacheUseCase> {
        /**
         * The same repository type also feeds the bookmark and position use cases built by the 0x7
         * and 0x8 factories, so a change to its binding affects all three.
         */
        override fun invoke(scope: Scope, holder: ParametersHolder): HasSyncedBookInCacheUseCase {
            return HasSyncedBookInCacheUseCase(
            scope.get(clazz = SyncTextAndAudioRepository::class,
            qualifier = null,
            parameters = null),
        )
        }
        }
