/*
 * Builds a GetLastBookInReaderOrAudioBookInPlayerScenario from a book use case and preferences,
 * both resolved from the calling scope each time.
 */
package ru.calvovel.android.selvenix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.selvenix.domain.scenario.GetLastBookInReaderOrAudioBookInPlayerScenario

class SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x12 : Function2<Scope, ParametersHolder, GetLastBookInReaderOrAudioBookInPlayerScenario> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetLastBookInReaderOrAudioBookInPlayerScenario {
        // Positional arguments must match the constructor order; a missing definition for either
        // type makes creation throw.
        return GetLastBookInReaderOrAudioBookInPlayerScenario(
            p1.get<GetBookUseCase>(),
            p1.get<LTPreferences>()
        )
    }
}
