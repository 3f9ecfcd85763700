/*
 * Builds a SendNetworkErrorScenario by resolving a GetListBookItemUseCase and a
 * TextAudioSyncAnalytics from the calling scope and passing them in that order.
 */
package ru.calvovel.android.di.sync

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.book.sync.position.domain.TextAudioSyncAnalytics
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.domain.player.SendNetworkErrorScenario

class PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x1: Function2<Scope, ParametersHolder, SendNetworkErrorScenario> {
        /**
         * holder is never read, so parameters given at injection time are ignored, and a missing
         * unqualified definition makes scope.get throw.
         */
        override fun invoke(scope: Scope, holder: ParametersHolder): SendNetworkErrorScenario {
            return SendNetworkErrorScenario(
            scope.get(clazz = GetListBookItemUseCase::class,
            qualifier = null,
            parameters = null),
            scope.get(clazz = TextAudioSyncAnalytics::class,
            qualifier = null,
            parameters = null),
        )
        }
        }
