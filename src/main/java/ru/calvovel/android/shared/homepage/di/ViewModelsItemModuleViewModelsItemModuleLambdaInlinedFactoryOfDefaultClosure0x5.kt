/*
 * Constructs LoadPromoBooksUseCase from the PromoBooksListFoundationRepository interface. The
 * module satisfies it with a fresh PromoBooksListFoundationRepositoryImpl on every resolve,
 * because that binding is a factory.
 */
package ru.calvovel.android.shared.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.LoadPromoBooksUseCase
import ru.calvovel.android.foundation.booklist.domain.PromoBooksListFoundationRepository

class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x5 : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return LoadPromoBooksUseCase(scope.get<PromoBooksListFoundationRepository>())
    }
}
