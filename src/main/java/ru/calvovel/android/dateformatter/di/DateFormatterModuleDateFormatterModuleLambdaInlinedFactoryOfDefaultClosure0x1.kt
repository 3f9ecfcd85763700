/*
 * Koin factory function that builds a new ReleaseDateFormatter on each call, taking
 * ResourceProvider and LTLocaleHelper from the given scope and ignoring the passed parameters.
 */
package ru.calvovel.android.dateformatter.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.dateformatter.presentation.drafts.ReleaseDateFormatter
import ru.calvovel.android.resourceprovider.ResourceProvider

class DateFormatterModuleDateFormatterModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, Any> {

    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): Any {
        // Both dependencies must be registered in the scope, otherwise Koin's get throws.
        val resourceProvider = scope.get<ResourceProvider>()
        val localeHelper = scope.get<LTLocaleHelper>()
        return ReleaseDateFormatter(resourceProvider, localeHelper)
    }

}
