package ru.calvovel.android.selvenix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.resources.ResourceManager
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.miniartblock.usecase.SubscribeMiniArtBlockUseCase
import ru.calvovel.android.selvenix.core.handlers.SelveNixEffectHandlerImpl
import ru.calvovel.android.selvenix.domain.scenario.GetFinishedBooksInCurrentYearScenario
import ru.calvovel.android.selvenix.domain.scenario.GetLastBookInReaderOrAudioBookInPlayerScenario
import ru.calvovel.android.selvenix.domain.usecase.InsertSelveNixUseCase
import ru.calvovel.android.selvenix.domain.usecase.UpdateDailySelveNixUseCase
import ru.calvovel.android.selvenix.domain.usecase.UpdateYearlySelveNixUseCase
import ru.calvovel.android.selvenix.presentation.ui.utils.SetSelveNixUtil
import ru.calvovel.android.shared.selvenix.domain.scenario.ResetSelveNixScenario
import ru.calvovel.android.shared.selvenix.domain.usecases.GetOrResetDailySelveNixUseCase
import ru.calvovel.android.shared.selvenix.domain.usecases.GetYearlySelveNixUseCase

/**
 * Registered under the concrete SelveNixEffectHandlerImpl type. Its sixteen dependencies are
 * passed by position, so reordering them must follow the constructor exactly. Several come from
 * this module, such as the 0x2, 0x3, 0x4, 0x12, 0x13 and 0x15 definitions, and each is rebuilt per
 * handler because they are factories. The rest, including the application scope provider and
 * dispatcher provider, must be defined in other loaded modules or creation fails.
 */
class SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x17 : Function2<Scope, ParametersHolder, SelveNixEffectHandlerImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SelveNixEffectHandlerImpl {
        return SelveNixEffectHandlerImpl(
            p1.get<SetSelveNixUtil>(), p1.get<ResourceManager>(),
            p1.get<InsertSelveNixUseCase>(), p1.get<UpdateDailySelveNixUseCase>(),
            p1.get<UpdateYearlySelveNixUseCase>(),
            p1.get<GetOrResetDailySelveNixUseCase>(), p1.get<GetYearlySelveNixUseCase>(),
            p1.get<GetLastBookInReaderOrAudioBookInPlayerScenario>(),
            p1.get<LTPreferences>(),
            p1.get<CurrentTimeProvider>(),
            p1.get<GetFinishedBooksInCurrentYearScenario>(),
            p1.get<TimeUtils>(), p1.get<ResetSelveNixScenario>(),
            p1.get<CoroutineDispatcherProvider>(),
            p1.get<SubscribeMiniArtBlockUseCase>(),
            p1.get<ApplicationScopeProvider>()
        )
    }
}
