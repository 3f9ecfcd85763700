/*
 * Builds a SetIsShownSyncOnboardingUseCase over SyncTextAndAudioLocalSettingsRepository, the same
 * repository type that the 0x5 factory hands to IsShownSyncOnboardingUseCase.
 */
package ru.calvovel.android.di.sync

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.book.sync.position.domain.SetIsShownSyncOnboardingUseCase
import ru.calvovel.android.book.sync.position.domain.repository.SyncTextAndAudioLocalSettingsRepository

class PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x4: Function2<Scope, ParametersHolder, SetIsShownSyncOnboardingUseCase> {
        /**
         * Resolution uses a null qualifier and null parameters, so only the default
         * SyncTextAndAudioLocalSettingsRepository definition can satisfy it.
         */
        override fun invoke(scope: Scope, holder: ParametersHolder): SetIsShownSyncOnboardingUseCase {
            return SetIsShownSyncOnboardingUseCase(
            scope.get(clazz = SyncTextAndAudioLocalSettingsRepository::class,
            qualifier = null,
            parameters = null),
        )
        }
        }
