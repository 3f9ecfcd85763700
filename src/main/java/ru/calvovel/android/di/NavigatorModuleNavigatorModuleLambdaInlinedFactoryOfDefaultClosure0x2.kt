package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.di.bookbutton.BookButtonNavigatorImpl

/**
 * Koin factory for BookButtonNavigatorImpl, a new instance per request: its constructor argument is
 * resolved from the scope by type.
 */
class NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> BookButtonNavigatorImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): BookButtonNavigatorImpl =
        BookButtonNavigatorImpl(scope.get())
}
