/*
 * Builds the presentation-layer BookCardTrialUiStateCreator from a single trial-visibility use
 * case taken from the scope.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.presentation.model.BookCardTrialUiStateCreator

/**
 * Фабрика создания объекта BookCardTrialUiStateCreator.
 */
internal class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x49 : Function2<Scope, ParametersHolder, Any> {
    /**
     * The use case is looked up anew on every invoke, so this factory holds no state between
     * calls.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any  = BookCardTrialUiStateCreator(
        isNeedToShowTrialUseCase = scope.get()
    )
}
