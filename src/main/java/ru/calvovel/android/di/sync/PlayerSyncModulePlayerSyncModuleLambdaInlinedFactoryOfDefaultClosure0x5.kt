/*
 * Builds an IsShownSyncOnboardingUseCase from the unqualified
 * SyncTextAndAudioLocalSettingsRepository in the scope; PlayerViewModel takes it as its fifth
 * argument.
 */
package ru.calvovel.android.di.sync

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.book.sync.position.domain.IsShownSyncOnboardingUseCase
import ru.calvovel.android.book.sync.position.domain.repository.SyncTextAndAudioLocalSettingsRepository

class PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x5: Function2<Scope, ParametersHolder, IsShownSyncOnboardingUseCase> {
        /**
         * Both onboarding use cases resolve this repository type from the scope, and whether they
         * get one shared instance depends on how that type is registered.
         */
        override fun invoke(scope: Scope, holder: ParametersHolder): IsShownSyncOnboardingUseCase {
            return IsShownSyncOnboardingUseCase(
            scope.get(clazz = SyncTextAndAudioLocalSettingsRepository::class,
            qualifier = null,
            parameters = null),
        )
        }
        }
