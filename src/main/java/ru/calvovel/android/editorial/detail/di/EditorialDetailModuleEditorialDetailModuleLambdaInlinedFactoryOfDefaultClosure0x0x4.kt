/*
 * Koin factory callback producing a GetStringUrlForSequenceBooksScenario whose single dependency,
 * an IsNewSequenceScreenUiEnabledUseCase, comes from the scope; the holder is ignored, and a
 * missing binding makes scope.get throw.
 */
package ru.calvovel.android.editorial.detail.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlForSequenceBooksScenario
import ru.calvovel.android.foundation.booklist.domain.IsNewSequenceScreenUiEnabledUseCase

class EditorialDetailModuleEditorialDetailModuleLambdaInlinedFactoryOfDefaultClosure0x0x4 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return GetStringUrlForSequenceBooksScenario(
            scope.get<IsNewSequenceScreenUiEnabledUseCase>(),
        )
    }
}
