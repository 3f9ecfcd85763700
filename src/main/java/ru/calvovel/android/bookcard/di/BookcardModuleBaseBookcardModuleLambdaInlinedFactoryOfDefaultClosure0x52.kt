/*
 * Builds a DrugContentWarningBlockCreator around the drug-warning design check built by the 0x51
 * factory.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.creator.DrugContentWarningBlockCreator

/**
 * Фабрика создания объекта DrugContentWarningBlockCreator.
 */
internal class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x52 : Function2<Scope, ParametersHolder, Any> {
    /**
     * That single lookup is typed by the isNewDrugWarningDesignEnabledUseCase parameter, so a
     * failure to resolve it stops the creator from being built.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any  = DrugContentWarningBlockCreator(
        isNewDrugWarningDesignEnabledUseCase = scope.get()
    )
}
