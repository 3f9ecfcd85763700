/*
 * Koin definition that creates CreateAdsReaderViewActivityIntentScenario with the new-reader flag
 * use case taken from the scope. That use case comes from the 0x4 definition, so both must be
 * registered in the same graph. Passed parameters are ignored.
 */
package ru.calvovel.android.reader.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.reader.readernew.domain.usecase.IsNewReaderEnabledUseCase
import ru.calvovel.android.reader.ui.CreateAdsReaderViewActivityIntentScenario

class ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    Function2<Scope, ParametersHolder, CreateAdsReaderViewActivityIntentScenario> {
    override fun invoke(scope: Scope, holder: ParametersHolder): CreateAdsReaderViewActivityIntentScenario =
        CreateAdsReaderViewActivityIntentScenario(isNewReaderEnabled = scope.get<IsNewReaderEnabledUseCase>())
}
