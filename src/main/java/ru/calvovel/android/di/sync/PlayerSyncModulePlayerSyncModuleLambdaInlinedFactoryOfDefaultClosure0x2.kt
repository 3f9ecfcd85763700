/*
 * Builds a GetCurrentItemInPlayerScenario from the GetPlayerXDataUseCase found in the calling
 * scope; PlayerViewModel receives it as its first constructor argument.
 */
package ru.calvovel.android.di.sync

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.player.shared.domain.usecase.GetPlayerXDataUseCase
import ru.calvovel.android.sync.domain.GetCurrentItemInPlayerScenario

class PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x2: Function2<Scope, ParametersHolder, GetCurrentItemInPlayerScenario> {
        /**
         * Each call resolves GetPlayerXDataUseCase again, so whether instances are shared depends
         * on how that type is registered.
         */
        override fun invoke(scope: Scope, holder: ParametersHolder): GetCurrentItemInPlayerScenario {
            return GetCurrentItemInPlayerScenario(
            scope.get(clazz = GetPlayerXDataUseCase::class,
            qualifier = null,
            parameters = null),
        )
        }
        }
