package ru.calvovel.android.book.options

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ralvifen.data.DoNotRecommendBookEventHolder

/**
 * Koin single for DoNotRecommendBookEventHolder: built once per container, from its no-argument
 * constructor.
 */
class BookOptionsModuleBookOptionsModuleLambdaInlinedSingleOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> DoNotRecommendBookEventHolder {

    override fun invoke(scope: Scope, holder: ParametersHolder): DoNotRecommendBookEventHolder =
        DoNotRecommendBookEventHolder()
}
