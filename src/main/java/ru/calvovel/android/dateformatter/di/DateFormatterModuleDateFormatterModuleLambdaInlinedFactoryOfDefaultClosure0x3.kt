/*
 * Builds a ReleaseDateFormatter for Koin, resolving its resource provider and locale helper from
 * the scope by parameter type.
 */
package ru.calvovel.android.dateformatter.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dateformatter.presentation.drafts.ReleaseDateFormatter

internal class DateFormatterModuleDateFormatterModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> ReleaseDateFormatter {

    override fun invoke(scope: Scope, holder: ParametersHolder): ReleaseDateFormatter =
        ReleaseDateFormatter(
            resourceProvider = scope.get(),
            localeHelper = scope.get(),
        )
}
