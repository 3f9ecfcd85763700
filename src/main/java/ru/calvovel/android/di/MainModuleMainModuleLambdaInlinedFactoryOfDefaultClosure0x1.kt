package ru.calvovel.android.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.utils.MyBooksScreensAnalytics

/**
 * Koin factory for MyBooksScreensAnalytics, a new instance per request: its constructor argument is
 * resolved from the scope by type.
 */
class MainModuleMainModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> MyBooksScreensAnalytics {

    override fun invoke(scope: Scope, holder: ParametersHolder): MyBooksScreensAnalytics =
        MyBooksScreensAnalytics(scope.get())
}
