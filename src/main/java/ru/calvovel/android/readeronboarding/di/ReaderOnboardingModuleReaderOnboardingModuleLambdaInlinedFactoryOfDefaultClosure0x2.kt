package ru.calvovel.android.readeronboarding.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.readeronboarding.domain.GetReaderSettingsOnboardingStepFlowUseCase
import ru.calvovel.android.readeronboarding.domain.ReaderOnboardingRepository

/**
 * This class is used to create an instance of [GetReaderSettingsOnboardingStepFlowUseCase] inside the Koin dependency injection module.
 */
class ReaderOnboardingModuleReaderOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, Any> {
    /**
     * Resolves the repository from the given scope on each call; the parameters holder is ignored
     * because the use case needs no runtime arguments.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return GetReaderSettingsOnboardingStepFlowUseCase(scope.get<ReaderOnboardingRepository>())
    }
}
