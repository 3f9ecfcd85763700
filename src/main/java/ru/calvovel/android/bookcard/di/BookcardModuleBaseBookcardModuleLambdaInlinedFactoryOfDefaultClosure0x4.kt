/*
 * Builds an AboutBookBlockCreator from a resource provider, the drug-warning design check and an
 * app configuration provider.
 */
package ru.calvovel.android.bookcard.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.creator.AboutBookBlockCreator

/**
 * Фабрика создания объекта AboutBookBlockCreator.
 */
internal class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x4 : Function2<Scope, ParametersHolder, Any> {
    /**
     * The isNewDrugWarningDesignEnabledUseCase lookup asks for the same type that the 0x51 factory
     * constructs, so this creator depends on that definition being resolvable.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Any  = AboutBookBlockCreator(
        resourceProvider = scope.get(),
        isNewDrugWarningDesignEnabledUseCase = scope.get(),
        appConfigurationProvider = scope.get()
    )
}
