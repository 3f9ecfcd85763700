package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.booklist.FilterableBooksListForComposeFragmentProviderImpl

/**
 * Koin factory for FilterableBooksListForComposeFragmentProviderImpl: a new instance per request,
 * from its no-argument constructor.
 */
class JavaAppKoinAppModuleLambdaInlinedFactoryOfDefaultClosure0x8 :
    (Scope, ParametersHolder) -> FilterableBooksListForComposeFragmentProviderImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): FilterableBooksListForComposeFragmentProviderImpl =
        FilterableBooksListForComposeFragmentProviderImpl()
}
