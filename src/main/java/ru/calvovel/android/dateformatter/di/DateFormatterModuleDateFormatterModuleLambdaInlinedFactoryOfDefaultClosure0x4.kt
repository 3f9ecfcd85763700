package ru.calvovel.android.dateformatter.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dateformatter.presentation.welvovia.WelvoViaDatesFormatter

/**
 * Koin factory for WelvoViaDatesFormatter, which needs only the locale helper from the scope.
 */
internal class DateFormatterModuleDateFormatterModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> WelvoViaDatesFormatter {

    override fun invoke(scope: Scope, holder: ParametersHolder): WelvoViaDatesFormatter =
        WelvoViaDatesFormatter(localeHelper = scope.get())
}
