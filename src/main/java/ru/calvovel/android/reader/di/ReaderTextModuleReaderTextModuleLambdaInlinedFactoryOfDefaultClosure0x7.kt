/*
 * Koin definition that returns a new GetCurrentDraftChapterUseCase on each call. It needs nothing
 * from the scope or the parameters.
 */
package ru.calvovel.android.reader.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.reader.domain.GetCurrentDraftChapterUseCase

class ReaderTextModuleReaderTextModuleLambdaInlinedFactoryOfDefaultClosure0x7 :
    Function2<Scope, ParametersHolder, GetCurrentDraftChapterUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetCurrentDraftChapterUseCase =
        GetCurrentDraftChapterUseCase()
}
